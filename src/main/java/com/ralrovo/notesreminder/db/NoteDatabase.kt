package com.ralrovo.notesreminder.db

import androidx.room.RoomDatabase
import app.task.query.NoteDao

/**
 * Room generates the implementation; the note DAO is reached through noteDao.
 */
abstract class NoteDatabase : RoomDatabase() {
    abstract val noteDao: NoteDao

}
