/*
 * Observes note lists for the given fragment and handles the item actions of the adapter it sets
 * up there. After dismissing progress, a non-empty list is stored and shown through an adapter
 * that is created once and then updated, while an empty one shows a no-items message. The
 * long-press, click and empty-item callbacks all need that adapter to exist.
 */
package app.notes.feature

import android.view.View
import androidx.lifecycle.Observer
import app.listener.ItemActionListener
import app.list.adapter.NoteListAdapter
import app.model.Note
import com.ralrovo.notesreminder.R

class NotesSelectionHandler(private val feature: FeatureFragment2) : Observer<List<Note>>,
    ItemActionListener {

    override fun onChanged(list: List<Note>?) {
        showItems(list)
    }

    /**
     * A null list changes nothing beyond dismissing progress, so whatever the fragment was showing
     * stays on screen.
     */
    private fun showItems(list: List<Note>?) {
        feature.dismissProgress()
        if (list != null) {
            if (list.isNotEmpty()) {
                feature.notes = list as ArrayList<Note>
                feature.noItemText.visibility = View.GONE
                feature.recyclerView.visibility = View.VISIBLE
                if (feature.adapter == null) {
                    feature.adapter = NoteListAdapter(list, this)
                    feature.recyclerView.adapter = feature.adapter
                } else {
                    feature.adapter!!.updateNotes(feature.notes!!)
                }
            } else feature.showEmptyMessage(R.string.no_items_found)
        }
    }

    /**
     * Consumes every long press, but only shows the bottom navigation while the adapter reports
     * selection mode.
     */
    override fun onItemLongPress(view: View, position: Int): Boolean {
        if (feature.adapter!!.selectionMode) {
            feature.bottomNavigationView.visibility = View.VISIBLE
        }
        return true
    }

    override fun onItemClick(view: View, position: Int) {
        if (!feature.adapter!!.selectionMode) {
            val note = feature.adapter!!.getItem(position)
            if (note.isPinned) {
                feature.openDrawing(note)
            } else {
                feature.openNoteEditor(note)
            }
            feature.setLoading(false)
        }
    }

    /**
     * The note is looked up by adapter position, deleted through the view model, and then the
     * fragment refreshes its current list.
     */
    override fun onEmptyItem(position: Int) {
        val note = feature.adapter!!.getItem(position)
        feature.noteViewModel!!.deleteNote(note)
        feature.refreshCurrentList()
    }
}
