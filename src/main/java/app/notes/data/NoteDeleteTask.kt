/*
 * Deletes one note through the note DAO on an AsyncTask background thread, returning no result.
 */
package app.notes.data

import android.os.AsyncTask
import app.model.Note

class NoteDeleteTask(private val repository: NoteRepository, private val note: Note?) :
    AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg voids: Void?): Void? {
        repository.database!!.getNoteDao()!!.deleteNote(note)

        return null
    }
}
