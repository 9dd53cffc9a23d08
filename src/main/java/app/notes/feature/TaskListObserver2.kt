/*
 * Receives task list updates for TaskListFragment and handles row clicks from its adapter. Each
 * delivery dismisses the progress dialog, then either shows the tasks (creating the adapter the
 * first time and updating it later) or shows the empty view and drops the adapter. Click handlers
 * read tasks by position from the fragment's adapter, so they assume that adapter has been
 * created.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.list.adapter.TaskListAdapter2
import app.listener.ItemActionListener
import app.model.Task

class TaskListObserver2(private val fragment: TaskListFragment) : Observer<List<Task?>>,
    ItemActionListener {

    private fun updateTasks(tasks: List<Task?>?) {
        // The dialog is dismissed even when the list is null; in that case nothing else changes.
        fragment.dismissProgress()
        if (tasks != null) {
            if (!tasks.isEmpty()) {
                fragment.taskList = tasks as ArrayList<Task>?
                fragment.noItemView.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                if (fragment.adapter == null) {
                    fragment.adapter =
                        TaskListAdapter2(tasks, this, fragment.context)
                    fragment.recyclerView.adapter = fragment.adapter
                } else {
                    fragment.adapter!!.updateTasks(fragment.taskList!!)
                }
            } else {
                // Clearing the adapter means the next non-empty delivery builds a fresh one
                // instead of updating a stale one.
                fragment.adapter = null
                fragment.showEmptyView()
            }
        }
    }

    override fun onChanged(tasks: List<Task?>) {
        updateTasks(tasks)
    }

    override fun onItemClick(view: View, position: Int) {
        val adapter = fragment.adapter!!
        // Taps made while selection mode is active don't open the editor.
        if (!adapter.selectionMode) {
            val task: Task = adapter.getItem(position)
            fragment.openTaskEditor(task)
            fragment.setLoading(false)
        }
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        // Long presses aren't handled here.
        return false
    }

    override fun onEmptyItem(position: Int) {
        val adapter = fragment.adapter!!
        val task: Task = adapter.getItem(position)
        // The task at that position is deleted, and the reload redraws the list.
        fragment.viewModel!!.deleteTask(task)
        fragment.loadTasks()
    }
}
