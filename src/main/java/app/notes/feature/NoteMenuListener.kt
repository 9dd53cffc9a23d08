/*
 * Turns a bottom-bar tap on the note list into a batch action over the notes selected in the
 * fragment's adapter. Archive, delete and hide each set one flag on every selected note, pass it
 * to the fragment's note manager through archiveNote, drop it from the fragment's note list, and
 * then hand that list back to the adapter. Export only gathers the selected notes into a zip. All
 * state is reached through NoteFragment's static accessors with !!, so the adapter, note manager
 * and list must already exist when a tap arrives.
 */
package app.notes.feature

import android.view.MenuItem
import app.model.Note
import app.notes.util.ShareUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R

/**
 * Handles the bottom bar actions for notes selected in the fragment's adapter. Each selected note
 * is read from the adapter, which may show a search's result, and removed from the fragment's
 * list as that note.
 */
class NoteMenuListener(private val notesFragment: NoteFragment) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Returning false tells BottomNavigationView not to show the tapped item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.botttom_navi_archive -> {
                // Walk backwards so removing a note keeps the remaining indices valid
                var i: Int = NoteFragment.getNoteAdapter(notesFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    // selectedItems is indexed by adapter position, so it must hold at least
                    // getItemCount() entries.
                    if (NoteFragment.getNoteAdapter(notesFragment)!!.selectedItems[i]) {
                        val note: Note = NoteFragment.getNoteAdapter(notesFragment)!!.getItem(i)
                        note.isTrashed = true
                        NoteFragment.getNoteManager(notesFragment)!!.archiveNote(note)
                        // Removal is by equality, not index, so the note leaves the fragment's
                        // list even when the adapter shows a filtered subset. A note missing from
                        // that list leaves it unchanged.
                        NoteFragment.getNoteList(notesFragment)!!.remove(note)
                    }
                    i--
                }
                // The adapter is refreshed once, after every selected note has been handled.
                NoteFragment.getNoteAdapter(notesFragment)!!
                    .updateNotes(NoteFragment.getNoteList(notesFragment)!!)
            }

            R.id.botttom_navi_delete -> {
                var i: Int = NoteFragment.getNoteAdapter(notesFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    if (NoteFragment.getNoteAdapter(notesFragment)!!.selectedItems[i]) {
                        val note: Note = NoteFragment.getNoteAdapter(notesFragment)!!.getItem(i)
                        // Delete sets isFlagged where archive set isTrashed; both then go through
                        // the same archiveNote call.
                        note.isFlagged = true
                        NoteFragment.getNoteManager(notesFragment)!!.archiveNote(note)
                        NoteFragment.getNoteList(notesFragment)!!.remove(note)
                    }
                    i--
                }
                // Only the delete action shows a message, and it is shown even when no note was
                // selected.
                notesFragment.showMessage(
                    notesFragment.getResources().getString(R.string.delete_note_msg)
                )
                NoteFragment.getNoteAdapter(notesFragment)!!
                    .updateNotes(NoteFragment.getNoteList(notesFragment)!!)
            }

            R.id.botttom_navi_export -> {
                val notesList: ArrayList<Note> = ArrayList()
                var i: Int = NoteFragment.getNoteAdapter(notesFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    if (NoteFragment.getNoteAdapter(notesFragment)!!.selectedItems[i]) {
                        notesList.add(NoteFragment.getNoteAdapter(notesFragment)!!.getItem(i))
                    }
                    i--
                }
                // With nothing selected no zip is built. The list holds the notes in descending
                // adapter order, since the loop counts down.
                if (notesList.size > 0) {
                    ShareUtils.createZipForNotes(notesFragment.context, notesList)
                }
            }

            R.id.botttom_navi_hide -> {
                var i: Int = NoteFragment.getNoteAdapter(notesFragment)!!.getItemCount() - 1
                while (i >= 0) {
                    if (NoteFragment.getNoteAdapter(notesFragment)!!.selectedItems[i]) {
                        val note: Note = NoteFragment.getNoteAdapter(notesFragment)!!.getItem(i)
                        note.isHidden = true
                        NoteFragment.getNoteManager(notesFragment)!!.archiveNote(note)
                        NoteFragment.getNoteList(notesFragment)!!.remove(note)
                    }
                    i--
                }
                NoteFragment.getNoteAdapter(notesFragment)!!
                    .updateNotes(NoteFragment.getNoteList(notesFragment)!!)
            }
        }
        // Runs after every action, and also for an item id that no branch matches.
        NoteFragment.showAddButtonsFor(notesFragment)
        return false
    }
}
