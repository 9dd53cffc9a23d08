/*
 * Shows the stored tasks in a RecyclerView and keeps the list in step with the editor, broadcasts
 * and layout changes. Each refresh goes through loadTasks, which starts a TaskListLoader: it reads
 * a repository snapshot in the background, then either installs a new layout manager and adapter
 * or shows the empty-state text. The loader is also the adapter's item listener, so taps, long
 * presses and empty items come back through it into the fragment. Selection mode on the adapter
 * swaps the activity's two floating buttons for the fragment's bottom navigation bar. The
 * repository and views must exist before any load, so onCreateView sets them before its first
 * loadTasks call.
 */
package app.notes.feature

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resource.ids.ViewIds
import app.notes.data.TaskRepository
import app.listener.ItemActionListener
import app.model.Task
import app.list.adapter.TaskListAdapter2
import app.prefs.ReminderPrefs
import app.notes.util.ReminderAlarms
import app.ui.title.TitleViewModelTwo
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainActivity
import java.lang.ref.WeakReference

class TaskFragment : BaseFragment() {
    private var viewCache: HashMap<Int, View>? = null
    private var param1: String? = null
    private var param2: String? = null
    var isGridLayout = false
    /**
     * Holds the last non-empty list loaded; an empty load leaves it unchanged.
     */
    var tasks: ArrayList<Task>? = null
    var adapter: TaskListAdapter2? = null
    var repository: TaskRepository? = null
    lateinit var viewModel: TitleViewModelTwo
    private var bottomNavigationView: BottomNavigationView? = null
    private var noItemText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private val navigationListener: BottomNavListener = BottomNavListener(this)
    /**
     * Created with the fragment, so the same instance is registered in onCreate and unregistered
     * in onDestroy.
     */
    private var mMessageReceiver: BroadcastReceiver? = TaskRefreshReceiver(this)

    /**
     * Returns true only when it actually leaves selection mode; it returns false when no adapter
     * exists yet or nothing is selected.
     */
    fun exitSelectionMode(): Boolean {
        if (adapter == null) return false
        if (adapter!!.selectionMode) {
            adapter!!.clearSelection()
            val mainActivity = activity as MainActivity?
            mainActivity!!.findViewById<FloatingActionButton>(ViewIds.fab_add)!!.visibility = View.VISIBLE
            mainActivity.findViewById<FloatingActionButton>(ViewIds.fab_sound)!!.visibility = View.VISIBLE
            bottomNavigationView!!.visibility = View.GONE
            return true
        }
        return false
    }

    /**
     * The flag is stored before reloading because the loader reads it only when its result
     * arrives.
     */
    fun onStateChanged(isGridLayout: Boolean) {
        this.isGridLayout = isGridLayout
        println("Robin TaskFragment.stateChanged $isGridLayout")
        loadTasks()
    }

    /**
     * Has no effect until a non-empty load has created the adapter.
     */
    fun filterTasks(query: String?) {
        if (adapter != null) {
            adapter!!.filter.filter(query)
        }
    }

    private fun showEmptyState() {
        noItemText!!.visibility = View.VISIBLE
        recyclerView!!.visibility = View.GONE
    }

    /**
     * A new loader is built for each call because an AsyncTask instance can run only once.
     */
    fun loadTasks() {
        TaskListLoader(this).execute()
    }

    fun showTaskFabs() {
        val mainActivity = requireActivity() as MainActivity
        mainActivity.findViewById<FloatingActionButton>(ViewIds.fab_add)!!.visibility = View.VISIBLE
        mainActivity.findViewById<FloatingActionButton>(ViewIds.fab_sound)!!.visibility = View.VISIBLE
        bottomNavigationView!!.visibility = View.GONE
        loadTasks()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ticks are stored while the editor is open, so the list reloads even when the editor is
        // left without saving.
        if (requestCode == 203 && resultCode != Activity.RESULT_OK) loadTasks()
        // Only results for request 203 that return RESULT_OK and carry PARAM_FROM_FAB are saved.
        if (requestCode == 203 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("PARAM_FROM_FAB")) {
                // A new task left empty comes back without a task: nothing to store or delete.
                val task = data.getSerializableExtra("intent_for_task") as Task? ?: return
                // The blank flag picks delete over archive, so intent_blank_task true removes the
                // task instead of storing it.
                val blankTask = data.getBooleanExtra("intent_blank_task", false)
                if (!blankTask) repository!!.archiveTask(task) else repository!!.deleteTask(task)
                loadTasks()
                // The task argument is not passed on; scheduleReminder only restarts the reminder
                // service for the "task" kind.
                if (task.isArchived) {
                    scheduleReminder(task)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Derive the ViewModel
        viewModel = ViewModelProvider(this).get(TitleViewModelTwo::class.java)
        viewModel.updateTitle("Create Your First Task")

        if (arguments != null) {
            param1 = arguments!!.getString("param1")
            param2 = arguments!!.getString("param2")
        }
        // Register mMessageReceiver to receive messages.
        if (context != null)
            // Only intents with the action custom-task-refresh sent through LocalBroadcastManager
            // in this process reach the receiver.
            LocalBroadcastManager.getInstance(context!!)
                    .registerReceiver(mMessageReceiver!!, IntentFilter("custom-task-refresh"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_task, container, false)
        // Created here, before the loadTasks call below, because doInBackground dereferences the
        // repository.
        repository = TaskRepository(context?.applicationContext)
        bottomNavigationView = view.findViewById(R.id.bottom_view)
        bottomNavigationView!!.setOnNavigationItemSelectedListener(navigationListener)
        noItemText = view.findViewById(R.id.tv_no_item)
        recyclerView = view.findViewById(R.id.recycleView)
        // Stored in the companion object, so it refers to the view of whichever TaskFragment was
        // created last.
        noResultsView = view.findViewById(R.id.tv_noResults)

        // The isShowList preference is stored as isGridLayout; true later selects the
        // single-column list layout.
        isGridLayout = ReminderPrefs(requireActivity()).isShowList()
        loadTasks()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        if (context != null)
            LocalBroadcastManager.getInstance(context!!).unregisterReceiver(mMessageReceiver!!)
    }

    fun scheduleReminder(task: Task?) {
        ReminderAlarms().startReminderService(context, false, "task")
    }

    /**
     * Holds the fragment through a weak reference, so a loader that outlives the fragment returns
     * early instead of keeping it alive.
     */
    private class TaskListLoader(fragment: TaskFragment) : AsyncTask<Void?, Void?, MutableList<Task?>?>(), ItemActionListener {
        private val taskFragmentRef: WeakReference<TaskFragment> = WeakReference(fragment)
        private var progressDialog: ProgressDialog? = null

        override fun doInBackground(vararg voids: Void?): MutableList<Task?>? {
            // A null result makes onPostExecute do nothing but dismiss the dialog.
            val taskFragment = taskFragmentRef.get() ?: return null
            return taskFragment.repository!!.getAllTasksSnapshot()!! as MutableList<Task?>
        }

        override fun onPreExecute() {
            super.onPreExecute()
            val taskFragment = taskFragmentRef.get()
            if(taskFragment!= null) {
                try {
                    // If showing the dialog fails, the error is printed, progressDialog stays null
                    // and onPostExecute skips dismissal.
                    progressDialog = ProgressDialog.show(taskFragment.context, null, "Please Wait...")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        override fun onPostExecute(tasks: MutableList<Task?>?) {
            super.onPostExecute(tasks)

            if(progressDialog != null)
                try {
                    progressDialog!!.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            // A null result leaves the current views as they are.
            if (tasks != null) {
                val taskFragment = taskFragmentRef.get() ?: return
                if (!tasks.isEmpty()) {
                    taskFragment.tasks = tasks as ArrayList<Task>?
                    taskFragment.noItemText!!.visibility = View.GONE
                    taskFragment.recyclerView!!.visibility = View.VISIBLE
                    // When isGridLayout is false, a two-column staggered grid is used; when it is
                    // true, a vertical single-column list is used.
                    if (!taskFragment.isGridLayout) {
                        taskFragment.recyclerView!!.layoutManager = StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL)
                    } else {
                        taskFragment.recyclerView!!.layoutManager = LinearLayoutManager(taskFragment.activity, LinearLayoutManager.VERTICAL, false)
                    }
                    // A new adapter is made on every load, so any previous selection or filter is
                    // dropped.
                    taskFragment.adapter = TaskListAdapter2(tasks, this, taskFragment.context)
                    taskFragment.recyclerView!!.adapter = taskFragment.adapter
                } else {
                    taskFragment.showEmptyState()
                }
            }
        }

        override fun onItemClick(view: View, adapterPosition: Int) {
            val taskFragment = taskFragmentRef.get()
            val adapter = taskFragment!!.adapter
            // In selection mode a tap leaves handling to the adapter; otherwise the tapped task is
            // handed to openTaskEditor.
            if (!adapter!!.selectionMode) {
                val task = adapter.getItem(adapterPosition)
                taskFragment.openTaskEditor(task)
                taskFragment.setLoading(false)
            }
        }

        override fun onItemLongPress(view: View, adapterPosition: Int): Boolean {
            val taskFragment = taskFragmentRef.get()
            val adapter = taskFragment!!.adapter
            // The buttons are swapped only if the adapter already reports selection mode; false is
            // returned in every case.
            if (adapter!!.selectionMode) {
                val mainActivity = taskFragment.activity as MainActivity?
                mainActivity!!.findViewById<FloatingActionButton>(ViewIds.fab_add)!!.visibility = View.GONE
                mainActivity.findViewById<FloatingActionButton>(ViewIds.fab_sound)!!.visibility = View.GONE
                taskFragment.bottomNavigationView!!.visibility = View.VISIBLE
            }
            return false
        }

        /**
         * Deletes the item at that position in the adapter's current list, then reloads so the
         * list matches the repository.
         */
        override fun onEmptyItem(adapterPosition: Int) {
            val taskFragment = taskFragmentRef.get()
            val adapter = taskFragment!!.adapter
            val selectedItem = adapter!!.getItem(adapterPosition)
            taskFragment.repository!!.deleteTask(selectedItem)
            taskFragment.loadTasks()
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * Reading noResults before any onCreateView has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var noResultsView: TextView
        val noResults: TextView
            get() = noResultsView

        /**
         * Posting to the main looper lets callers on background threads change visibility; the
         * runnable reads noResults only when it runs.
         */
        fun setEmptyViewVisibility(visibility: Int) {
            // Post the visibility update to the main thread
            Handler(Looper.getMainLooper()).post(SetVisibilityRunnable(visibility))
        }
    }
}
