/*
 * Receives note lists from the LiveData observed in NotesFragment.loadNotes and handles row events
 * for the adapter it creates. An empty list shows the empty view and drops the adapter. A
 * non-empty list is stored in the fragment and either builds a NoteListAdapter wired back to this
 * observer or updates the existing one.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.listener.ItemActionListener
import app.model.Note
import app.list.adapter.NoteListAdapter

class NotesObserver(private val notesFragment: NotesFragment): Observer<List<Note>>, ItemActionListener{

    override fun onChanged(t: List<Note>?) {
        onNotesChanged(t);
    }

    fun onNotesChanged(list: List<Note>?) {
        notesFragment.dismissProgress()

        // A null delivery only dismisses the progress and leaves the screen as it was.
        if (list != null) {
            if (list.isEmpty()) {
                notesFragment.adapter = null
                notesFragment.showEmptyView()
            } else {
                // The cast requires the delivered list to be an ArrayList.
                notesFragment.notes = list as ArrayList<Note>
                notesFragment.emptyView.setVisibility(View.GONE)
                notesFragment.recyclerView.setVisibility(View.VISIBLE)

                if (notesFragment.adapter == null) {
                    notesFragment.adapter = NoteListAdapter(list, this)
                    notesFragment.recyclerView.setAdapter(notesFragment.adapter)
                } else {
                    notesFragment.adapter!!.updateNotes(notesFragment.notes!!)
                }

            }
        }
    }

    override fun onItemClick(view: View, position: Int) {
        // Clicks are ignored while the adapter is in selection mode.
        if (!notesFragment.adapter!!.selectionMode) {
            val clickNote = notesFragment.adapter!!.getItem(position);
            // Pinned notes open in the drawing screen; other notes open in the note editor.
            if (clickNote.isPinned) {
                notesFragment.openDrawing(clickNote)
            } else {
                notesFragment.openNoteEditor(clickNote)
            }
            notesFragment.setLoading(false)
        }
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        return false
    }

    /**
     * The note in this row is deleted and the list is reloaded from the repository.
     */
    override fun onEmptyItem(position: Int) {
        val selectedNote = notesFragment.adapter!!.getItem(position)

        notesFragment.repository!!.deleteNote(selectedNote)
        notesFragment.loadNotes()
    }
}
