/*
 * Writes one tag, not a note, through the note DAO's insertTag on a background thread.
 */
package app.notes.data

import android.os.AsyncTask
import app.model.Tag

class NoteUpdateTask(private val repository: NoteRepository, private val note: Tag?) :
    AsyncTask<Void, Void, Void>() {

    override fun doInBackground(vararg p0: Void?): Void? {
        repository.database!!.getNoteDao()!!.insertTag(note)

        return null
    }
}
