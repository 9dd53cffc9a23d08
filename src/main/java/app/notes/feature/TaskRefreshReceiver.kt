/*
 * Refreshes the task list when a local broadcast arrives. If intent_all_note_string is true, it
 * only reloads; otherwise it first inserts the Task carried in intent_for_task through the
 * fragment's repository and then reloads.
 */
package app.notes.feature

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import app.model.Task

// Separate class to handle broadcasts
class TaskRefreshReceiver(private val fragment: TaskFragment?) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra("intent_all_note_string", false)) {
            fragment!!.loadTasks()
        } else {
            val returnedTask = intent.getSerializableExtra("intent_for_task") as Task
            fragment!!.repository!!.insertTask(returnedTask, context)
            Log.d("TaskFragment", "in mMessageReceiver broadcast")
            fragment.loadTasks()
        }
    }
}
