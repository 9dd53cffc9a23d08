/*
 * Positive button of the restore dialog for the task list.
 */
package app.notes.feature

import android.content.DialogInterface
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.Task

class RestoreConfirmListener2(private val fragment: TaskListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val adapter = fragment.adapter!!
        // Each checked row's task gets its flag cleared and is saved through archiveTask. Rows are
        // never removed here, so the order of the walk changes nothing.
        for (i in adapter.itemCount - 1 downTo 0) {
            if (adapter.checkedItems!![i]) {
                val task: Task = fragment.taskList!![i]
                task.isFlagged = false
                fragment.viewModel!!.archiveTask(task)
            }
        }
        // Reloads the list so the restored tasks show their new state.
        fragment.loadTasks()
        fragment.showMessage("Restored Successfully")
        // A local broadcast with the "custom-task-refresh" action and the all-notes flag set tells
        // in-process receivers to reload.
        val intent = Intent("custom-task-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(fragment.requireActivity()).sendBroadcast(intent)
        dialog.dismiss()
    }
}
