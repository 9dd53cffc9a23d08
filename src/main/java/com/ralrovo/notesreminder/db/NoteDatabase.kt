package com.ralrovo.notesreminder.db

import androidx.room.RoomDatabase
import app.task.query.NoteDao

/**
 * Room generates the implementation; the note DAO is reached through getNoteDao().
 */
abstract class NoteDatabase : RoomDatabase() {
    abstract fun getNoteDao(): NoteDao

}
