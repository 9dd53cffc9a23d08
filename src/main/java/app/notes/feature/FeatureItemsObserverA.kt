/*
 * Receives the pinned-task list that FeatureFragment.observeHidden subscribes to, and serves as
 * the action listener of the adapter it builds. A non-empty list is stored in items, shown, and
 * either creates TaskListAdapter2 or updates the existing one; an empty list shows the no-items
 * message, and null changes nothing. Long press reveals the bottom bar in selection mode, a click
 * outside it opens the editor, and an empty item is deleted before the tab reloads.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.list.adapter.TaskListAdapter2
import app.listener.ItemActionListener
import app.model.Task
import com.ralrovo.notesreminder.R

class FeatureItemsObserverA(private val fragment: FeatureFragment) :
    Observer<List<Task?>?>, ItemActionListener {
    override fun onChanged(tasks: List<Task?>?) {
        fragment.dismissProgress()
        if (tasks != null) {
            if (!tasks.isEmpty()) {
                // The cast needs the delivered list to be an ArrayList at runtime.
                fragment.items = tasks as ArrayList<Task>
                fragment.tvNoItem.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                if (fragment.adapter == null) {
                    fragment.adapter = TaskListAdapter2(tasks, this, fragment.context)
                    fragment.recyclerView.adapter = fragment.adapter
                } else {
                    fragment.adapter!!.updateTasks(fragment.items!!)
                }
            } else {
                fragment.displayNoItem(R.string.no_items_found)
            }
        }
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        if (fragment.adapter!!.selectionMode) {
            fragment.bottomNavigationView.visibility = View.VISIBLE
        }
        return false
    }

    override fun onItemClick(view: View, position: Int) {
        if (!fragment.adapter!!.selectionMode) {
            fragment.openTaskEditor(fragment.adapter!!.getItem(position))
            fragment.setLoading(false)
        }
    }

    override fun onEmptyItem(position: Int) {
        val item = fragment.adapter!!.getItem(position)
        fragment.viewModel!!.deleteTask(item)
        fragment.reloadCurrentTab()
    }
}
