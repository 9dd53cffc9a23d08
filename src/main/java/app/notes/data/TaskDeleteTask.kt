/*
 * Deletes one task through the task DAO on an AsyncTask background thread, returning no result.
 */
package app.notes.data

import android.os.AsyncTask
import app.model.Task

class TaskDeleteTask(private val repository: TaskRepository, private val task: Task?) :
    AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg voids: Void?): Void? {

        repository.database!!.getTaskDao()!!.deleteTask(task)

        return null
    }
}
