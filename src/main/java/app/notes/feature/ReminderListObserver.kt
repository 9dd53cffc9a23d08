/*
 * Observes reminder lists and fills the fragment's RecyclerView with them. It creates a
 * TaskListAdapter2 once, with itself as the adapter's ItemActionListener, and calls updateTasks on
 * later lists. Taps outside selection mode open the task editor. Long presses show the bottom
 * navigation bar, and empty items are removed through the view model.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.list.adapter.TaskListAdapter2
import app.listener.ItemActionListener
import app.model.Task
import com.ralrovo.notesreminder.R
import java.util.ArrayList

class ReminderListObserver(private val fragment: FeatureFragment) : Observer<List<Task>?>, ItemActionListener {
    /**
     * A null list stops after the progress is dismissed. An empty list shows the no-items text
     * without replacing the adapter.
     */
    override fun onChanged(task: List<Task>?) {
        fragment.dismissProgress()
        if (task != null) {
            if (task.isNotEmpty()) {
                fragment.items = task as ArrayList<Task>
                fragment.tvNoItem.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                if (fragment.adapter == null) {
                    fragment.adapter = TaskListAdapter2(task, this,fragment.context)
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
        // ItemLongClickListener2 has already turned selection on when it calls this, so the bar
        // becomes visible there. The false return leaves the long press unconsumed.
        if (fragment.adapter!!.selectionMode) fragment.bottomNavigationView.visibility = View.VISIBLE
        return false
    }

    override fun onItemClick(view: View, position: Int) {
        if (!fragment.adapter!!.selectionMode) {
            val task = fragment.adapter!!.getItem(position)

            fragment.openTaskEditor(task)
            fragment.setLoading(false)
        }
    }

    override fun onEmptyItem(position: Int) {
        // The task is looked up before it is deleted, then the tab is reloaded.
        val task = fragment.adapter!!.getItem(position)
        fragment.viewModel!!.deleteTask(task)
        fragment.reloadCurrentTab()
    }
}
