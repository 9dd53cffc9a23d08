/*
 * Shows a list of tasks, picking which repository query to observe from an integer navigationType
 * read from the launching activity's intent, and lets the user act on a multi-selection through a
 * bottom navigation bar. onCreateView builds the repository, picks a grid or linear layout from
 * ReminderPrefs, then calls one observe method, which shows progress and subscribes an observer
 * object holding this fragment. FeatureItemsObserverA and B fill the shared adapter and items
 * fields, switch between the list and the no-item message, and call reloadCurrentTab after
 * deleting an item. reloadCurrentTab subscribes again by navigationType and then sends a local
 * refresh broadcast. Edits returning in onActivityResult are saved or deleted before the same
 * reload.
 */
package app.notes.feature

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.adapter.TaskListAdapter2
import app.model.Task
import app.notes.data.TaskRepository
import app.notes.util.ReminderAlarms
import app.prefs.ReminderPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R

class FeatureFragment : BaseFragment() {
    /**
     * Acts on adapter.selectedTasks: update stores entered text as each task's tone, archive flags
     * and removes tasks, hide marks and removes them, allSelect selects every row. A handled item
     * returns true, which BottomNavigationView takes as selecting that item, and anything else
     * returns false. Every branch reads adapter, so it needs an observer to have built the adapter
     * first.
     */
    val navigationListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val id = item.itemId
            if (item.itemId == R.id.update) {
                if (adapter!!.selectedTasks.isEmpty()) {
                    context!!.snackMessage("No notes Selected")
                    setLoading(false)
                } else {
                    // Nothing changes until the dialog callback runs; it then saves every selected
                    // task with the entered text, clears the selection, reloads and dismisses the
                    // dialog.
                    context!!.singleTextInputMobileDialog(
                        getString(R.string.enter_a_category),
                        getString(R.string.add)
                    ) { dialog: DialogInterface, view: View, value: String ->
                        adapter!!.selectedTasks.forEach { task: Task? ->
                            if (task != null) {
                                task!!.tone = value
                            }
                            // archiveTask is the same call onActivityResult uses for a non-blank
                            // edited task, here persisting the changed tone.
                            viewModel!!.archiveTask(task!!)
                        }
                        adapter!!.clearSelection()
                        setLoading(false)
                        navigationType = 3
                        reloadCurrentTab()
                        dialog.dismiss()
                        snackMessage("updated!")
                    }
                }
                return@OnNavigationItemSelectedListener true
            } else if (id == R.id.archive) {
                if (adapter!!.selectedTasks.isEmpty()) {
                    context!!.snackMessage("Empty Task List! Please select atleast one")
                } else {
                    // Each selected task is flagged, persisted and removed from the adapter at
                    // once, so its row goes away without waiting for a reload.
                    adapter!!.selectedTasks.forEach { task: Task? ->
                        task!!.isFlagged = true
                        viewModel!!.archiveTask(task)
                        adapter!!.removeItem(task)
                    }
                    adapter!!.clearSelection()
                    setLoading(true)
                    context!!.snackMessage("Deleted")
                }
                return@OnNavigationItemSelectedListener true
            } else if (id == R.id.hide) {
                if (adapter!!.selectedTasks.isEmpty()) {
                    context!!.snackMessage("Empty Task List! Please select atleast one")
                } else {
                    // Unlike the archive branch, hiding also reloads the current tab, which sends
                    // the refresh broadcast too.
                    adapter!!.selectedTasks.forEach { task: Task? ->
                        if (task != null) {
                            task.isHidden = true
                        }
                        viewModel!!.archiveTask(task!!)
                        adapter!!.removeItem(task)
                    }
                    adapter!!.clearSelection()
                    setLoading(true)
                    context!!.snackMessage("Hidden!")
                    reloadCurrentTab()
                }
                return@OnNavigationItemSelectedListener true
            } else if (id == R.id.allSelect) {
                adapter!!.selectAll()
                return@OnNavigationItemSelectedListener true
            }
            false
        }
    /**
     * Built in onCreateView from the application context; the observe methods and handlers all
     * dereference it.
     */
    var viewModel: TaskRepository? = null
    /**
     * Values 0, 1, 2, 4 and 5 each map to an observe method in onCreateView and reloadCurrentTab.
     */
    var navigationType = 0
    /**
     * Holds the last non-empty list an observer delivered; an empty result leaves the previous
     * value in place.
     */
    var items: ArrayList<Task>? = null

    /**
     * Stays null until an observer's first non-empty list builds it; later lists go to updateTasks
     * instead.
     */
    var adapter: TaskListAdapter2? = null
    /**
     * Assigned in onCreateView; reading these views earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var tvNoItem: TextView
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Replaces the list with the given string resource; the observers make the list visible again
     * on the next non-empty result.
     */
    fun displayNoItem(text: Int) {
        tvNoItem.visibility = View.VISIBLE
        tvNoItem.setText(text)
        recyclerView.visibility = View.GONE
    }

    /**
     * Returns true only when an adapter exists and was in selection mode, after clearing it and
     * hiding the bottom bar; otherwise nothing changes.
     */
    fun exitSelectionMode(): Boolean {
        if (adapter != null) {
            if (adapter!!.selectionMode) {
                adapter!!.clearSelection()
                bottomNavigationView.visibility = View.GONE
                return true
            }
        }
        return false
    }

    /**
     * LocalBroadcastManager delivers this only to receivers registered in this process; the extra
     * is always true.
     */
    fun broadcastRefresh() {
        val intent = Intent("custom-task-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    /**
     * Each observe method shows progress and subscribes a new observer; FeatureItemsObserverA and
     * B dismiss the progress in onChanged. Those using viewLifecycleOwner stop with the view,
     * while those passing this@FeatureFragment follow the fragment's own lifecycle.
     */
    fun observeArchived() {
        showProgress(context)
        viewModel!!.getTasksSortedByDate()
            .observe(viewLifecycleOwner, TaskListObserver3(this))
    }

    fun observeEvents() {
        showProgress(context)
        trackCategory(viewModel!!.getStarredTasks())
            .observe(this@FeatureFragment, TaskListCallback(this))
    }

    fun observeInbox() {
        showProgress(context)
        viewModel!!.getArchivedTasks()
            .observe(viewLifecycleOwner, TaskListObserver(this))
    }

    fun observeHome() {
        showProgress(context)
        trackCategory(viewModel!!.getTrashedTasks())
            .observe(this@FeatureFragment, NoteListObserver(this))
    }

    fun observeInspirational() {
        showProgress(context)
        trackCategory(viewModel!!.getTasksWithReminder())
            .observe(this@FeatureFragment, ReminderListObserver(this))
    }

    /**
     * Filter.filter runs asynchronously; a call before the adapter exists does nothing.
     */
    fun filterTasks(query: String?) {
        if (adapter != null) {
            adapter!!.filter.filter(query)
        }
    }

    fun observeOffice() {
        showProgress(context)
        trackCategory(viewModel!!.getTasksWithoutCategory())
            .observe(this@FeatureFragment, ArchiveListObserver(this))
    }

    fun observeOthers() {
        showProgress(context)
        trackCategory(viewModel!!.getTasksByCategories())
            .observe(this@FeatureFragment, TrashListObserver(this))
    }

    fun observeDeleted() {
        showProgress(context)
        viewModel!!.getTasksSortedByTitle()
            .observe(viewLifecycleOwner, TaskFeatureListObserver(this))
    }

    fun observeHidden() {
        showProgress(context)
        viewModel!!.getPinnedTasks()
            .observe(viewLifecycleOwner, FeatureItemsObserverA(this))
    }

    fun observeAll() {
        showProgress(context)
        trackCategory(viewModel!!.getDraftTasks())
            .observe(viewLifecycleOwner, FeatureItemsObserverB(this))
    }

    /**
     * Subscribes the query for navigationType, then always broadcasts; a value outside 0, 1, 2, 4
     * and 5 only broadcasts.
     */
    fun reloadCurrentTab() {
        when (navigationType) {
            1 -> observeArchived()
            2 -> observeHidden()
            0 -> observeInbox()
            4 -> observeAll()
            5 -> observeDeleted()
        }
        broadcastRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 with RESULT_OK and non-null data is handled; any other result is
        // ignored.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // The task must be present under this extra, or the cast fails; the blank
                    // flag, false by default, chooses between saving through archiveTask and
                    // deleting.
                    val task = data.getSerializableExtra("intent_for_task") as Task
                    val isBlankTask = data.getBooleanExtra("intent_blank_task", false)
                    if (!isBlankTask) {
                        viewModel!!.archiveTask(task)
                    } else {
                        viewModel!!.deleteTask(task)
                    }
                    reloadCurrentTab()
                    // A task with a reminder restarts the reminder service, as on the main screen.
                    if (task.isArchived) ReminderAlarms().startReminderService(context, false, "task")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_feature, container, false)
        // The repository keeps the application context, not the activity.
        viewModel = TaskRepository(requireActivity().applicationContext)
        bottomNavigationView = view.findViewById(R.id.bottom_view)
        bottomNavigationView.setOnNavigationItemSelectedListener(TaskMenuListener(this))
        tvNoItem = view.findViewById(R.id.tv_no_item)
        recyclerView = view.findViewById(R.id.recycleView)
        // isShowList false gives a two-column vertical staggered grid, true a single-column linear
        // list.
        val isGridView = !ReminderPrefs(requireActivity()).isShowList()
        if (isGridView) {
            val gridLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            recyclerView.layoutManager = gridLayoutManager
        } else {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        }
        // Comes from the host activity's intent, so a missing extra gives 0, the same as the inbox
        // case.
        navigationType = requireActivity().intent.getIntExtra("intent_navigation_string", 0)
        when (navigationType) {
            1 -> {
                observeArchived()
                // Types 1, 2, 4 and 5 relabel the first two bottom bar items; type 0 keeps the
                // menu resource titles, and any other type neither subscribes nor relabels.
                bottomNavigationView.menu[0].title = "Hide"
                bottomNavigationView.menu[1].title = "UnArchive"
            }

            2 -> {
                observeHidden()
                bottomNavigationView.menu[0].title = "Hide"
                bottomNavigationView.menu[1].title = "Archive"
            }

            0 -> observeInbox()
            4 -> {
                observeAll()
                bottomNavigationView.menu[0].title = "Hide"
                bottomNavigationView.menu[1].title = "Archive"
            }

            5 -> {
                observeDeleted()
                bottomNavigationView.menu[0].title = "Hide"
                bottomNavigationView.menu[1].title = "Archive"
            }
        }
        return view
    }

    /**
     * Acts only once an adapter exists. Each type switches to a category query and prefixes the
     * title, e.g. type 2 with title "Work" calls observeHome and shows "Home-Work"; types outside
     * 0 to 5 change nothing.
     */
    fun observeCategoryTitle(type: Int, tvTitle: TextView, title: String) {
        if (adapter != null) {
            when (type) {
                0 -> {
                    observeAll()
                    tvTitle.text = "All-" + title
                }

                1 -> {
                    observeOffice()
                    tvTitle.text = "Office-" + title
                }

                2 -> {
                    observeHome()
                    tvTitle.text = "Home-" + title
                }

                3 -> {
                    observeInspirational()
                    tvTitle.text = "Inspirational-" + title
                }

                4 -> {
                    observeEvents()
                    tvTitle.text = "Events-" + title
                }

                5 -> {
                    observeOthers()
                    tvTitle.text = "Others-" + title
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Accessors for the observers and the bottom bar listener that reach the fragment's fields
     * from outside.
     */
    companion object {
        fun getAdapter(fragment: FeatureFragment): TaskListAdapter2? = fragment.adapter
        fun setAdapter(fragment: FeatureFragment, adapter: TaskListAdapter2?) {
            fragment.adapter = adapter
        }
        fun getItems(fragment: FeatureFragment): ArrayList<Task>? = fragment.items
        fun setItems(fragment: FeatureFragment, items: ArrayList<Task>?) {
            fragment.items = items
        }
        fun getNoItemView(fragment: FeatureFragment): TextView = fragment.tvNoItem
        fun getRecyclerView(fragment: FeatureFragment): RecyclerView = fragment.recyclerView
        fun getBottomNavigationView(fragment: FeatureFragment): BottomNavigationView = fragment.bottomNavigationView
        fun getViewModel(fragment: FeatureFragment): TaskRepository? = fragment.viewModel
        fun getNavigationType(fragment: FeatureFragment): Int = fragment.navigationType
        fun showNoItemMessage(fragment: FeatureFragment, text: Int) = fragment.displayNoItem(text)
    }
}
