/*
 * Binds each emitted task list to FeatureFragment's list view and acts as the ItemActionListener
 * for the adapter it builds. Progress is always dismissed first. A null list stops there, and an
 * empty one shows the no-items text. A non-empty one is saved to the fragment, then either wrapped
 * in a new adapter or handed to the current adapter's updateTasks.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.list.adapter.TaskListAdapter2
import app.listener.ItemActionListener
import app.model.Task
import com.ralrovo.notesreminder.R

class TaskListObserver3(private val featureFragment: FeatureFragment) :
    Observer<List<Task>?>, ItemActionListener {
    override fun onChanged(t: List<Task>?) {
        featureFragment.dismissProgress()
        if (t != null) {
            if (!t.isEmpty()) {
                // Throws ClassCastException unless the observed list is an ArrayList.
                FeatureFragment.setItems(featureFragment, t as ArrayList<Task>?)
                FeatureFragment.getNoItemView(featureFragment).visibility = View.GONE
                FeatureFragment.getRecyclerView(featureFragment).visibility = View.VISIBLE
                // The adapter is created once, from the first non-empty list; later lists only
                // update it.
                if (FeatureFragment.getAdapter(featureFragment) == null) {
                    FeatureFragment.setAdapter(
                        featureFragment,
                        TaskListAdapter2(t, this, featureFragment.getContext())
                    )
                    FeatureFragment.getRecyclerView(featureFragment)
                        .setAdapter(FeatureFragment.getAdapter(featureFragment))
                } else {
                    FeatureFragment.getAdapter(featureFragment)!!
                        .updateTasks(FeatureFragment.getItems(featureFragment)!!)
                }
            } else {
                FeatureFragment.showNoItemMessage(featureFragment, R.string.no_items_found)
            }
        }
    }

    override fun onItemLongPress(v: View, position: Int): Boolean {
        // The bottom bar is shown only when the adapter is already in selection mode at the time
        // of the long press.
        if (FeatureFragment.getAdapter(featureFragment)!!.selectionMode) {
            FeatureFragment.getBottomNavigationView(featureFragment).visibility = View.VISIBLE
        }
        return false
    }

    override fun onItemClick(v: View, position: Int) {
        if (!FeatureFragment.getAdapter(featureFragment)!!.selectionMode) {
            featureFragment.openTaskEditor(
                FeatureFragment.getAdapter(featureFragment)!!.getItem(position)
            )
            featureFragment.setLoading(false)
        }
    }

    /**
     * Deletes the task at this position via the view model and reloads the current tab.
     */
    override fun onEmptyItem(position: Int) {
        FeatureFragment.getViewModel(featureFragment)!!
            .deleteTask(
                FeatureFragment.getAdapter(featureFragment)!!.getItem(position)
            )
        featureFragment.reloadCurrentTab()
    }
}
