/*
 * Observes the note list for the hide/archive screen and reacts to taps on its items. Each new
 * list first dismisses any progress dialog. A non-empty list then fills the recycler view: the
 * first one creates the NoteListAdapter and later ones only update it. An empty list shows a
 * no-items message instead. Item clicks open an editor chosen by the note's pinned flag, and long
 * presses show the bottom bar in selection mode. Empty items are deleted through the view model.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.Observer
import app.listener.ItemActionListener
import app.model.Note
import app.list.adapter.NoteListAdapter
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity

class HideArchiveNotesListener(private val activity: HideArchiveActivity) : Observer<List<Note>?>,
    ItemActionListener {

    override fun onChanged(notes1: List<Note>?) {
        showNotes(notes1)
    }


    fun showNotes(notes1: List<Note>?) {
        if (activity.progressDialog != null) {
            // A failed dismiss is only printed, so the list is still shown.
            try {
                activity.progressDialog!!.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // A null list leaves the screen unchanged.
        if (notes1 != null) {
            if (notes1.isNotEmpty()) {
                // The cast requires the observed list to be an ArrayList; any other List type
                // throws here.
                activity.notes = notes1 as ArrayList<Note>
                activity.noItemText.visibility = View.GONE
                activity.recyclerView.visibility = View.VISIBLE
                // The adapter is created once and reused, so later lists only replace its
                // contents.
                if (activity.selectionFragment == null) {
                    activity.selectionFragment = NoteListAdapter(notes1, this)
                    activity.recyclerView.adapter = activity.selectionFragment
                } else {
                    activity.selectionFragment!!.updateNotes(activity.notes!!)
                }
            } else {
                activity.showNoItemMessage(R.string.no_items_found)
            }
        }
    }

    override fun onItemLongPress(v: View, itemIndex: Int): Boolean {
        // The bottom bar appears only while the adapter is in selection mode, but the long press
        // is always reported as handled.
        if (activity.selectionFragment!!.selectionMode) {
            activity.bottomNavigationView.visibility = View.VISIBLE
        }
        return true
    }

    override fun onItemClick(v: View, itemIndex: Int) {
        // Clicks made while selecting do not open an editor.
        if (!activity.selectionFragment!!.selectionMode) {
            val note = activity.selectionFragment!!.getItem(itemIndex)
            // Pinned notes open in the drawing editor and all others in the note editor; search is
            // turned off in both cases.
            if (note.isPinned) {
                activity.openDrawingEditor(note)
            } else {
                activity.openNoteEditor(note)
            }
            activity.setSearchEnabled(false)
        }
    }

    override fun onEmptyItem(position: Int) {
        // The empty note at this position is deleted, and the list is then refreshed.
        val hiddenNote = activity.selectionFragment!!.getItem(position)
        activity.viewModel!!.deleteNote(hiddenNote)
        activity.refreshList()
    }
}
