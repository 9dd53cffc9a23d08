/*
 * Writes the checkbox's new state as "true" or "false" into the adapter's checked list at the row
 * position. It then copies that list into the task's attachments and passes the task to
 * TaskRepository.archiveTask.
 */
package app.list.adapter

import android.view.View
import app.notes.data.TaskRepository

class TaskCheckClickListener(
    private val adapter: TaskListAdapter,
    private val viewHolder: TaskListAdapter.TaskListViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (viewHolder.checkbox.isChecked()) {
            adapter.checkedList!!.set(position, "true")
        } else {
            adapter.checkedList!!.set(position, "false")
        }
        adapter.taskModel.attachments = adapter.checkedList
        var taskRepository = TaskRepository(adapter.context)
        taskRepository.archiveTask(adapter.taskModel)
    }
}
