/*
 * Inserts a task in the background. When the insert yields a positive row id and the task is
 * archived, it logs and starts the reminder service for tasks.
 */
package app.notes.data

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import app.model.Task
import app.notes.util.ReminderAlarms

class TaskInsertTask(private val repository: TaskRepository, private val task: Task?, private val context: Context?) :
    AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg p0: Void?): Void? {
        // A null id returned by the DAO throws here.
        val id = repository.database!!.getTaskDao()!!.insertTask(task)!!.toInt()
        if (id > 0) {
            if (task!!.isArchived) {
                Log.d("TaskRepository", "inser task, going to set reminder")
                ReminderAlarms().startReminderService(context, false, "task")
            }
        }

        return null
    }
}
