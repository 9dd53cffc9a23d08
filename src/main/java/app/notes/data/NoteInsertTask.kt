/*
 * Inserts a note in the background. When the insert yields a positive row id and the note is
 * archived, it starts the reminder service for notes with fromReceiver false.
 */
package app.notes.data

import android.content.Context
import android.os.AsyncTask
import app.model.Note
import app.notes.util.ReminderAlarms

class NoteInsertTask(private val repository: NoteRepository, private val note: Note?, private val context: Context?) : AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg p0: Void?): Void? {
        val id = repository.database!!.getNoteDao()!!.insertNote(note)!!.toInt()
        if (id > 0) {
            if (note!!.isArchived) {
                ReminderAlarms().startReminderService(context, fromReceiver = false, "note")
            }
        }

        return null
    }
}
