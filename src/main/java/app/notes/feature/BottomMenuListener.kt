/*
 * Applies the action picked in the bottom navigation bar to every note selected in the fragment's
 * adapter. Archive, delete and hide each set a flag on the note, save it through
 * noteViewModel.archiveNote, drop it from fragment.notes and push that list back into the adapter.
 * Export only gathers the selected notes and zips them. Whatever the item, the bar is then hidden
 * and the current list is reloaded.
 */
package app.notes.feature

import android.view.MenuItem
import android.view.View
import app.model.Note
import app.notes.util.ShareUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R

/**
 * Holds no state of its own and reads all selection and list data from the fragment, so the
 * adapter and notes must be set before a menu item is tapped.
 */
class BottomMenuListener(private val fragment: FeatureFragment2) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.botttom_navi_archive -> {
                // Walk backwards so removing a note keeps the lower indices valid
                for (i in fragment.adapter!!.itemCount - 1 downTo 0) {
                    // The note is read from the adapter, which may show a search's result.
                    if (fragment.adapter!!.selectedItems!![i]) {
                        val note: Note = fragment.adapter!!.getItem(i)
                        // isTrashed becomes false only when navigationType is 1, and true for any
                        // other value.
                        note.isTrashed = fragment.navigationType != 1
                        fragment.noteViewModel!!.archiveNote(note)
                        fragment.notes!!.remove(note)
                    }
                }
                fragment.adapter!!.updateNotes(fragment.notes!!)
            }
            R.id.botttom_navi_delete -> {
                for (i in fragment.adapter!!.itemCount - 1 downTo 0) {
                    if (fragment.adapter!!.selectedItems!![i]) {
                        val note = fragment.adapter!!.getItem(i)
                        // Delete also saves through archiveNote, after setting isFlagged to true.
                        note.isFlagged = true
                        fragment.noteViewModel!!.archiveNote(note)
                        fragment.notes!!.remove(note)
                    }
                }
                fragment.adapter!!.updateNotes(fragment.notes!!)
            }
            R.id.botttom_navi_export -> {
                val selectedNotes =
                    ArrayList<Note>()
                // Walking from the end adds notes in reverse order: with positions 0 and 2
                // selected, the zip gets note 2 and then note 0.
                for (i in fragment.adapter!!.itemCount - 1 downTo 0) {
                    if (fragment.adapter!!.selectedItems!![i]) {
                        val note = fragment.adapter!!.getItem(i)
                        selectedNotes.add(note)
                    }
                }
                // With nothing selected no zip is made, but the bar still closes below.
                if (selectedNotes.size > 0) {
                    ShareUtils.createZipForNotes(
                        fragment.context,
                        selectedNotes
                    )
                }
            }
            R.id.botttom_navi_hide -> {
                for (i in fragment.adapter!!.itemCount - 1 downTo 0) {
                    if (fragment.adapter!!.selectedItems!![i]) {
                        val note = fragment.adapter!!.getItem(i)
                        // isHidden becomes false only when navigationType is 0, and true
                        // otherwise.
                        note.isHidden = fragment.navigationType != 0
                        fragment.noteViewModel!!.archiveNote(note)
                        fragment.notes!!.remove(note)
                    }
                }
                fragment.adapter!!.updateNotes(fragment.notes!!)
            }
        }
        fragment.bottomNavigationView.visibility = View.GONE
        fragment.refreshCurrentList()
        // Returning false tells the bar not to show the tapped item as selected.
        return false
    }
}
