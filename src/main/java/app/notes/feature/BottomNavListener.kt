/*
 * Handles taps on the bottom bar shown while task rows are checked. For archive, hide and delete,
 * it sets one flag on each checked task (isTrashed, isHidden or isFlagged). It then saves the task
 * through the repository's archiveTask, removes it from the fragment's tasks list and pushes that
 * list back into the adapter. Export instead collects the checked tasks into a zip through
 * ShareUtils. Every branch, and any unmatched item id, ends by calling showTaskFabs.
 */
package app.notes.feature

import android.view.MenuItem
import app.model.Task
import app.notes.util.ShareUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R

/**
 * Applies the tapped bottom-bar action to every checked row's task, read from the adapter (which
 * may show a search's result) and removed from taskFragment.tasks as that task.
 */
class BottomNavListener(private val taskFragment: TaskFragment)
    : BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Returning false tells BottomNavigationView not to mark the tapped item as selected, so no
     * action stays highlighted after it runs.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Selected rows are walked from the end so removals keep the remaining indices valid
        when (item.itemId) {
            R.id.botttom_navi_archive -> {
                for (i in taskFragment.adapter!!.itemCount - 1 downTo 0) {
                    if (taskFragment.adapter!!.checkedItems!![i]) {
                        val task = taskFragment.adapter!!.getItem(i)
                        task.isTrashed = true
                        taskFragment.repository!!.archiveTask(task)
                        taskFragment.tasks!!.remove(task)
                    }
                }
                // The adapter is refreshed once, after the loop, from taskFragment.tasks rather
                // than from the rows it was showing.
                taskFragment.adapter!!.updateTasks(taskFragment.tasks!!)
            }
            R.id.botttom_navi_delete -> {
                for (i in taskFragment.adapter!!.itemCount - 1 downTo 0) {
                    if (taskFragment.adapter!!.checkedItems!![i]) {
                        val task = taskFragment.adapter!!.getItem(i)
                        // Delete sets isFlagged and goes through the same archiveTask call as
                        // archive and hide; only the flag differs.
                        task.isFlagged = true
                        taskFragment.repository!!.archiveTask(task)
                        taskFragment.tasks!!.remove(task)
                    }
                }
                taskFragment.adapter!!.updateTasks(taskFragment.tasks!!)
                // Only the delete action shows a message afterwards.
                val strDelMsg = taskFragment.resources.getString(R.string.delete_note_msg)
                taskFragment.showMessage(strDelMsg)
            }
            R.id.botttom_navi_export -> {
                val selectedItems = ArrayList<Task>()
                // Walking downward collects tasks in reverse row order, so checked rows 1 and 3
                // give [row 3, row 1].
                for (i in taskFragment.adapter!!.itemCount - 1 downTo 0) {
                    if (taskFragment.adapter!!.checkedItems!![i]) {
                        selectedItems
                            .add(taskFragment.adapter!!.getItem(i))
                    }
                }
                // With nothing checked, no zip is made.
                if (selectedItems.size > 0) {
                    ShareUtils.createZipForTasks(
                        taskFragment.context,
                        selectedItems
                    )
                }
            }
            R.id.botttom_navi_hide -> {
                for (i in taskFragment.adapter!!.itemCount - 1 downTo 0) {
                    if (taskFragment.adapter!!.checkedItems!![i]) {
                        val task = taskFragment.adapter!!.getItem(i)
                        task.isHidden = true
                        taskFragment.repository!!.archiveTask(task)
                        taskFragment.tasks!!.remove(task)
                    }
                }
                taskFragment.adapter!!.updateTasks(taskFragment.tasks!!)
            }
        }
        // Runs for every item id, including ids that match no branch.
        taskFragment.showTaskFabs()
        return false
    }
}
