/*
 * Turns a bottom-bar tap on the task list into a batch action over the tasks checked in the
 * fragment's adapter. Archive, delete and hide set one flag on each checked task, pass it to the
 * view model's archiveTask, remove it from the fragment's item list and then refresh the adapter
 * with that list. Export collects the checked tasks into a zip. Whatever the action, the bottom
 * bar is hidden and the current tab reloaded afterwards.
 */
package app.notes.feature

import android.view.MenuItem
import android.view.View
import app.model.Task
import app.notes.util.ShareUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R

/**
 * Handles the bottom bar actions for tasks checked in the fragment's adapter. Each checked task is
 * read from the adapter, which may show a search's result, and removed from the fragment's item
 * list as that task.
 */
class TaskMenuListener(private val featureFragment: FeatureFragment) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.botttom_navi_archive -> {
                // Walk backwards so removing a task keeps the remaining indices valid
                var i: Int = FeatureFragment.getAdapter(featureFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    // checkedItems must be non-null and cover every adapter position, or this line
                    // throws.
                    if (FeatureFragment.getAdapter(featureFragment)!!.checkedItems!![i]) {
                        val task: Task = FeatureFragment.getAdapter(featureFragment)!!.getItem(i)
                        // The flag follows the navigation type: with type 1 the task's isTrashed
                        // becomes false, and with any other type, e.g. 0, it becomes true.
                        task.isTrashed = (
                            FeatureFragment.getNavigationType(featureFragment) != 1
                        )
                        FeatureFragment.getViewModel(featureFragment)!!.archiveTask(task)
                        // Removal matches by equality, so the task is found in the fragment's list
                        // whatever its adapter position.
                        FeatureFragment.getItems(featureFragment)!!.remove(task)
                    }
                    i--
                }
                FeatureFragment.getAdapter(featureFragment)!!
                    .updateTasks(FeatureFragment.getItems(featureFragment)!!)
            }

            R.id.botttom_navi_delete -> {
                var i: Int = FeatureFragment.getAdapter(featureFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    if (FeatureFragment.getAdapter(featureFragment)!!.checkedItems!![i]) {
                        val task: Task = FeatureFragment.getAdapter(featureFragment)!!.getItem(i)
                        // Delete sets isFlagged to true regardless of navigation type.
                        task.isFlagged = true
                        FeatureFragment.getViewModel(featureFragment)!!.archiveTask(task)
                        FeatureFragment.getItems(featureFragment)!!.remove(task)
                    }
                    i--
                }
                FeatureFragment.getAdapter(featureFragment)!!
                    .updateTasks(FeatureFragment.getItems(featureFragment)!!)
            }

            R.id.botttom_navi_export -> {
                val taskList: ArrayList<Task> = ArrayList()
                var i: Int = FeatureFragment.getAdapter(featureFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    if (FeatureFragment.getAdapter(featureFragment)!!.checkedItems!![i]) {
                        taskList.add(FeatureFragment.getAdapter(featureFragment)!!.getItem(i))
                    }
                    i--
                }
                // No zip is built when nothing is checked. The list is in descending adapter
                // order.
                if (taskList.size > 0) {
                    ShareUtils.createZipForTasks(featureFragment.context, taskList)
                }
            }

            R.id.botttom_navi_hide -> {
                var i: Int = FeatureFragment.getAdapter(featureFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    if (FeatureFragment.getAdapter(featureFragment)!!.checkedItems!![i]) {
                        val task: Task = FeatureFragment.getAdapter(featureFragment)!!.getItem(i)
                        // With navigation type 0 isHidden becomes false; any other type, e.g. 1,
                        // sets it true.
                        task.isHidden = (
                            FeatureFragment.getNavigationType(featureFragment) != 0
                        )
                        FeatureFragment.getViewModel(featureFragment)!!.archiveTask(task)
                        FeatureFragment.getItems(featureFragment)!!.remove(task)
                    }
                    i--
                }
                FeatureFragment.getAdapter(featureFragment)!!
                    .updateTasks(FeatureFragment.getItems(featureFragment)!!)
            }
        }
        // Runs for every item id, export included.
        FeatureFragment.getBottomNavigationView(featureFragment).visibility = View.GONE
        featureFragment.reloadCurrentTab()
        // Returning false keeps BottomNavigationView from marking the tapped item as selected.
        return false
    }
}
