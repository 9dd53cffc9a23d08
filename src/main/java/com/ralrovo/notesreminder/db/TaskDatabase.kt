package com.ralrovo.notesreminder.db

import androidx.room.RoomDatabase
import app.task.query.TaskDao

/**
 * Room generates the implementation; the task DAO is reached through taskDao.
 */
abstract class TaskDatabase : RoomDatabase() {
    abstract val taskDao: TaskDao

}
