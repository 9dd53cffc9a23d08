/*
 * Fragment that shows tasks from a TaskRepository in a grid or list and lets the user delete or
 * restore the checked ones. loadTasks shows a progress dialog and registers a TaskListObserver2 on
 * the repository's live task list. That observer fills taskList, creates or updates the adapter
 * and toggles the empty view. The delete and restore dialogs hand this fragment to their
 * listeners, and those listeners read adapter.checkedItems and taskList by index. For that to
 * work, both must stay in the same order. Editor results come back through onActivityResult, where
 * the task is deleted or saved and the list is reloaded.
 */
package app.notes.feature

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.adapter.TaskListAdapter2
import app.model.Task
import app.notes.data.TaskRepository
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.R

class TaskListFragment : BaseFragment() {

    lateinit var recyclerView: RecyclerView
    lateinit var noItemView: TextView
    /**
     * Stays null until the first non-empty delivery, and goes back to null when the list empties.
     */
    var adapter: TaskListAdapter2? = null
    var taskList: ArrayList<Task>? = null

    var viewModel: TaskRepository? = null
    /**
     * Returns true only when a selection was active and has been cleared, so the caller can tell
     * whether the call did anything.
     */
    fun exitSelectionMode(): Boolean {
        adapter?.let {
            if (it.selectionMode) {
                it.clearSelection(); return true
            }
        }
        return false
    }

    fun showEmptyView() {
        noItemView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }


    fun loadTasks() {

        // The observer dismisses this dialog when the data arrives.
        showProgress(context)
        // Binds to the view lifecycle, so delivery stops once the view is destroyed.
        viewModel!!.getTasksLive().observe(viewLifecycleOwner, TaskListObserver2(this))

    }

    fun confirmDelete() {
        // With no adapter or no rows, the method returns silently with no dialog and no message.
        if (adapter != null && adapter!!.itemCount > 0) {
            // The selection is gathered only to count it; TaskDeleteListener reads the checked
            // flags again itself.
            val selectedTasks = ArrayList<Task>()
            val itemCount: Int = adapter!!.itemCount
            for (i in 0 until itemCount) {
                if (adapter!!.checkedItems!![i]) {
                    selectedTasks.add(taskList!![i])
                }
            }
            if (selectedTasks.size > 0) {
                // Needs a live view; calling it before onCreateView or after onDestroyView throws.
                val view = getView()!!
                val wrapper = ContextThemeWrapper(view.context, R.style.CustomFontTheme)
                val builder = AlertDialog.Builder(wrapper)
                builder.setTitle(R.string.delete_note)
               builder.setPositiveButton("Yes",TaskDeleteListener(this))
                builder.setNegativeButton("No",DeleteCancelListener2)
                builder.show()
            } else {
                showMessage("Please select item")
            }
        }
    }

    fun confirmRestore() {
        // Follows the same gating as confirmDelete: no adapter or zero rows means no action.
        if (adapter != null && adapter!!.itemCount > 0) {
            val selectedTasks = ArrayList<Task>()
            val itemCount: Int = adapter!!.itemCount
            for (i in 0 until itemCount) {
                if (adapter!!.checkedItems!![i]) {
                    selectedTasks.add(taskList!![i])
                }
            }
            // For example, with 3 rows and only row 1 checked, the list has size 1 and the restore
            // dialog opens; with none checked, a toast asks for a selection.
            if (selectedTasks.size > 0) {
                val view = getView()!!
                val wrapper = ContextThemeWrapper(view.context, R.style.CustomFontTheme)
                val builder = AlertDialog.Builder(wrapper)
                builder.setTitle(R.string.restore_task)
                builder.setPositiveButton("Yes",RestoreConfirmListener2(this))
                builder.setNegativeButton("Not Now",RestoreCancelListener2)
                builder.show()
            } else {
                showMessage("Please select item")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203 is the task editor's request code
        if (requestCode == 203 && resultCode == Activity.RESULT_OK && data != null) {
            val task = data.getSerializableExtra("intent_for_task") as Task
            // If the editor flags the task as blank, it is deleted; otherwise it is saved through
            // archiveTask.
            if (!data.getBooleanExtra("intent_blank_task", false)) {
                viewModel!!.archiveTask(task)
            } else {
                viewModel!!.deleteTask(task)
            }
            loadTasks()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val v = inflater.inflate(R.layout.fragment_feature, container, false)
        // A new repository is built each time the view is created.
        viewModel = TaskRepository(requireActivity())
        noItemView = v.findViewById(R.id.tv_no_item)

        recyclerView = v.findViewById(R.id.recycleView)
        val prefs = ReminderPrefs(requireActivity())
        // When the list preference is off, the layout is a 2-column staggered vertical grid; when
        // it is on, it is a plain vertical list.
        if (!prefs.isShowList()) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(
                requireActivity(),
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        // Loading starts before any adapter exists; the observer sets the adapter on the
        // RecyclerView once data arrives.
        loadTasks()
        return v
    }

    override fun clearViewCache() {
        // No cached views to clear
    }
}
