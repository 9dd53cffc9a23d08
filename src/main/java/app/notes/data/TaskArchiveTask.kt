package app.notes.data

import android.os.AsyncTask
import app.model.Task

class TaskArchiveTask(private val repository: TaskRepository, private val task: Task?) :
    AsyncTask<Void, Void, Void>() {

    /**
     * The archive runs in the background and the caller cannot wait for it to finish.
     */
    override fun doInBackground(vararg voids: Void?): Void? {
        // Saves new and edited tasks alike: a new task (id 0) has no row to update yet, so it is
        // inserted.
        val dao = repository.database!!.getTaskDao()!!
        if (task?.id == 0) dao.insertTask(task) else dao.updateTask(task)
        return null
    }
}
