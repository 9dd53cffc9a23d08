/*
 * Yes handler for TaskListFragment's delete dialog. It deletes each checked task through the view
 * model, then reloads tasks, reports success and closes the dialog.
 */
package app.notes.feature

import android.content.DialogInterface

class TaskDeleteListener(private val taskListFragment: TaskListFragment): DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        for (a in taskListFragment.adapter!!.itemCount - 1 downTo 0) {
            if (taskListFragment.adapter!!.checkedItems!![a]) {
                // The task comes from taskList by adapter position, so taskList must match the
                // adapter's row order.
                val task = taskListFragment.taskList!![a]

                taskListFragment.viewModel!!.deleteTask(task)
            }
        }

        taskListFragment.loadTasks()
        taskListFragment.showMessage("Deleted Successfully")
        di.dismiss()
    }
}
