package app.notes.data

import android.os.AsyncTask
import app.model.Task

class TaskArchiveTask(private val repository: TaskRepository, private val task: Task?) :
    AsyncTask<Void, Void, Void>() {

    /**
     * The archive runs in the background and the caller cannot wait for it to finish.
     */
    override fun doInBackground(vararg voids: Void?): Void? {
        repository.database!!.getTaskDao()!!.updateTask(task)
        return null
    }
}
