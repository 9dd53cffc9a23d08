package com.ralrovo.notesreminder.db

import androidx.room.RoomDatabase
import app.task.query.TaskDao

/**
 * Room generates the implementation; the task DAO is reached through getTaskDao().
 */
abstract class TaskDatabase : RoomDatabase() {
    abstract fun getTaskDao(): TaskDao

}
