package app.notes.data

import android.os.AsyncTask
import app.model.Note

class NoteArchiveTask(private val repository: NoteRepository, private val note: Note?) : AsyncTask<Void, Void, Void>() {
    /**
     * The archive runs in the background and the caller cannot wait for it to finish.
     */
    override fun doInBackground(vararg voids: Void?): Void? {
        repository.database!!.getNoteDao()!!.updateNote(note)
        return null
    }
}
