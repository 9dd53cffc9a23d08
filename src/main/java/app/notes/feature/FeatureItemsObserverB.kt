/*
 * Behaves exactly like FeatureItemsObserverA, for the draft-task list that
 * FeatureFragment.observeAll subscribes to through trackCategory. reloadCurrentTab reaches it with
 * navigationType 4 and observeCategoryTitle with type 0.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.list.adapter.TaskListAdapter2
import app.listener.ItemActionListener
import app.model.Task
import com.ralrovo.notesreminder.R

class FeatureItemsObserverB(private val fragment: FeatureFragment) :
    Observer<List<Task?>?>, ItemActionListener {
    override fun onChanged(tasks: List<Task?>?) {
        fragment.dismissProgress()
        if (tasks != null) {
            if (!tasks.isEmpty()) {
                fragment.items = tasks as ArrayList<Task>
                fragment.tvNoItem.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                // Only the first non-empty list builds the adapter; until then fragment methods
                // that check adapter for null do nothing.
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

    /**
     * Deleting goes straight to the repository, and the reload then fetches the list again and
     * broadcasts a refresh.
     */
    override fun onEmptyItem(position: Int) {
        val item = fragment.adapter!!.getItem(position)
        fragment.viewModel!!.deleteTask(item)
        fragment.reloadCurrentTab()
    }
}
