/*
 * Shows observed note lists in the fragment's RecyclerView and handles events on its rows.
 * showNotes, reached through onChanged, stores the list in fragment.notes and builds the
 * NoteListAdapter once, with this object as listener, then only updates it. A click opens a note
 * outside selection mode. A long press that leaves selection mode on shows the bottom bar, and an
 * empty item is deleted before the list reloads.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.list.adapter.NoteListAdapter
import app.listener.ItemActionListener
import app.model.Note
import com.ralrovo.notesreminder.R

class NoteListCallbackF(private val fragment: FeatureFragment2) :
    Observer<List<Note>?>,
    ItemActionListener {
    fun showNotes(notes: List<Note>?) {
        fragment.dismissProgress()
        // A null list only dismisses progress, and an empty one keeps the old fragment.notes and
        // adapter.
        if (notes != null) {
            if (!notes.isEmpty()) {
                // Throws ClassCastException unless the observed list is an ArrayList.
                fragment.notes = notes as ArrayList<Note>
                fragment.noItemText.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                if (fragment.adapter == null) {
                    fragment.adapter = NoteListAdapter(notes, this)
                    fragment.recyclerView.adapter = fragment.adapter
                } else {
                    fragment.adapter!!.updateNotes(fragment.notes!!)
                }
            } else {
                fragment.showEmptyMessage(R.string.no_items_found)
            }
        }
    }

    override fun onChanged(notes: List<Note>?) {
        showNotes(notes)
    }

    override fun onItemLongPress(view: View, position: Int): Boolean {
        if (fragment.adapter!!.selectionMode) {
            fragment.bottomNavigationView.visibility = View.VISIBLE
        }
        return true
    }

    override fun onItemClick(view: View, position: Int) {
        if (!fragment.adapter!!.selectionMode) {
            val note: Note = fragment.adapter!!.getItem(position)
            // isPinned picks openDrawing over openNoteEditor, and setLoading(false) follows either
            // way.
            if (note.isPinned) {
                fragment.openDrawing(note)
            } else {
                fragment.openNoteEditor(note)
            }
            fragment.setLoading(false)
        }
    }

    override fun onEmptyItem(position: Int) {
        val item: Note = fragment.adapter!!.getItem(position)
        fragment.noteViewModel!!.deleteNote(item)
        fragment.refreshCurrentList()
    }
}
