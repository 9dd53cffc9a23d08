/*
 * Opens one Room database named db_note and hands each note or tag write to a fresh AsyncTask,
 * while reads go straight to the DAO. Writes return at once with no result or callback. The
 * LiveData getters deliver query results as the data changes, and the plain getters run their
 * query on the calling thread. Every method dereferences database and its DAO with !!, so setting
 * database to null makes any later call throw.
 */
package app.notes.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.model.Note
import app.model.Tag
import com.ralrovo.notesreminder.db.NoteDatabase

class NoteRepository (context: Context?) {

    /**
     * The four fixed names that getNotesByCategories passes to getNotesExcludingTags.
     */
    private val categories = listOf("Office", "Home", "Inspirational", "Events")
    private val databaseName = "db_note"
    /**
     * Built once per repository; context!! throws if the repository is created with a null
     * context.
     */
    var database : NoteDatabase? = Room.databaseBuilder(context!!, NoteDatabase::class.java, databaseName).build()

    fun deleteNote(note: Note?) {
        // A new task is made on each call, since an AsyncTask instance can be executed only once.
        NoteDeleteTask(this, note).execute()
    }

    fun insertNote(note: Note?, context: Context?) {
        NoteInsertTask(this, note, context).execute()
    }

    fun archiveNote(note: Note?) {
        NoteArchiveTask(this, note).execute()
    }

    fun updateNote(note: Tag?) {
        NoteUpdateTask(this, note).execute()
    }

    fun getNotesSortedByDate(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.archivedNotes
    }

    fun getStarredNotes(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.eventNotes
    }

    fun getPinnedNotes(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.favouriteNotes
    }

    fun getArchivedNotes(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.hiddenNotes
    }

    fun getTrashedNotes(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.homeNotes
    }

    fun getNotesWithReminder(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.inspirationalNotes
    }

    fun getNotesWithoutCategory(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.officeNotes
    }

    fun getNotesByCategories(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.getNotesExcludingTags(categories)
    }

    fun getNotesSortedByTitle(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.reminderNotes
    }

    fun getRecentNotes(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.sketchNotes
    }

    fun getNoteLabels(): LiveData<List<Tag>> {
        return database!!.getNoteDao()!!.allTags
    }

    fun getDraftNotes(): LiveData<List<Note>> {
        return database!!.getNoteDao()!!.taggedNotes
    }

    /**
     * Synchronous query; this builder does not call allowMainThreadQueries, so Room throws if this
     * runs on the main thread.
     */
    fun getNoteById(id: Int): Note? {
        return database!!.getNoteDao()!!.getNoteById(id)
    }

    fun getAllNotesSnapshot(): List<Note?>? {
        return database!!.getNoteDao()!!.visibleNotesSync
    }

    fun getNotesOnce(): List<Note> {
        return database!!.getNoteDao()!!.visibleNotes
    }

    fun getNotesLive(): LiveData<List<Note>> = database!!.getNoteDao()!!.trashedNotes

}
