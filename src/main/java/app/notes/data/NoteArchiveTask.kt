package app.notes.data

import android.os.AsyncTask
import app.model.Note

class NoteArchiveTask(private val repository: NoteRepository, private val note: Note?) : AsyncTask<Void, Void, Void>() {
    /**
     * The archive runs in the background and the caller cannot wait for it to finish. Editors
     * return new notes (id 0) here too, so the row is inserted or replaced, not only updated.
     */
    override fun doInBackground(vararg voids: Void?): Void? {
        repository.database!!.getNoteDao()!!.insertNote(note)
        return null
    }
}
