/*
 * Opens one Room database named db_task and hands each task or tag write to a new AsyncTask that
 * returns immediately, while reads are served straight from the task DAO. LiveData getters update
 * as the data changes; getTaskById, getAllTasksSnapshot and getTasksOnce run their query on the
 * calling thread. All members dereference database and the DAO with !!, so a null database makes
 * every call throw.
 */
package app.notes.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.model.Tag
import app.model.Task
import com.ralrovo.notesreminder.db.TaskDatabase

class TaskRepository(context: Context?) {

    /**
     * Fixed category names that getTasksByCategories passes to getTasksExcludingTags.
     */
    private val categories = listOf("Office", "Home", "Inspirational", "Events")
    private val databaseName = "db_task"
    /**
     * context!! throws when the repository is created with a null context.
     */
    var database : TaskDatabase? = Room.databaseBuilder(context!!, TaskDatabase::class.java, databaseName).build()

    fun deleteTask(task: Task?) {
        TaskDeleteTask(this, task).execute()
    }

    fun insertTask(task: Task?, context: Context?) {
        TaskInsertTask(this, task, context).execute()
    }

    fun archiveTask(task: Task?) {
        TaskArchiveTask(this, task).execute()
    }

    fun updateTask(task: Tag?) {
        // Writes a Tag, not a task, through TaskUpdateTask's insertTag.
        TaskUpdateTask(this, task).execute()
    }

    fun getTasksSortedByDate(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.archivedTasks
    }

    fun getStarredTasks(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.eventTasks
    }

    fun getPinnedTasks(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.favouriteTasks
    }

    fun getArchivedTasks(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.hiddenTasks
    }

    fun getTrashedTasks(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.homeTasks
    }

    fun getTasksWithReminder(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.inspirationalTasks
    }

    fun getTasksWithoutCategory(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.officeTasks
    }

    fun getTasksByCategories(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.getTasksExcludingTags(categories)
    }

    fun getTasksSortedByTitle(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.reminderTasks
    }

    fun getTaskLabels(): LiveData<List<Tag>> {
        return database!!.getTaskDao()!!.allTags
    }

    fun getDraftTasks(): LiveData<List<Task>> {
        return database!!.getTaskDao()!!.taggedTasks
    }

    /**
     * Synchronous query; with no allowMainThreadQueries on the builder, Room throws if this runs
     * on the main thread.
     */
    fun getTaskById(id: Int): Task? {
        return database!!.getTaskDao()!!.getTaskById(id)
    }

    fun getAllTasksSnapshot(): List<Task?>? {
        return database!!.getTaskDao()!!.visibleTasks
    }

    fun getTasksOnce(): List<Task> {
        return database!!.getTaskDao()!!.visibleTaskList
    }

    /**
     * The only getter here typed as a MutableList.
     */
    fun getTasksLive(): LiveData<MutableList<Task>> {
        return database!!.getTaskDao()!!.trashTasks
    }

}
