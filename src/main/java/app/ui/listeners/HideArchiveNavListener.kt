/*
 * Applies a bottom-bar action to every note selected in the activity's selection fragment. Hide,
 * archive and delete each set one flag on a note (hidden, trashed and flagged respectively), save
 * it through viewModel.archiveNote, remove it from activity.notes, then give the shorter list to
 * the fragment. Export collects the selected notes and zips them for sharing. Whatever item was
 * tapped, even an unknown one, the bar is then hidden, a local broadcast asks listeners to refresh
 * all notes, and the activity reloads its list.
 */
package app.ui.listeners

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.model.Note
import app.notes.util.ShareUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity

internal class HideArchiveNavListener(private val activity: HideArchiveActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.botttom_navi_hide -> {
                // Each selected note is read from the adapter, which may show a search's result.
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    // selectedItems is indexed by adapter position, so it must hold at least
                    // getItemCount() entries.
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        val note = activity.selectionFragment!!.getItem(i)
                        note.setHidden(true)
                        // All three actions persist through archiveNote; only the flag set just
                        // before differs.
                        activity.viewModel!!.archiveNote(note)
                        activity.notes!!.remove(note)
                    }
                }
                // The fragment gets activity.notes, not its own filtered items, so the shown list
                // becomes the full remaining list.
                activity.selectionFragment!!.updateNotes(activity.notes!!)
            }
            R.id.botttom_navi_archive -> {
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        val note = activity.selectionFragment!!.getItem(i)
                        note.setTrashed(true)
                        activity.viewModel!!.archiveNote(note)
                        activity.notes!!.remove(note)
                    }
                }
                activity.selectionFragment!!.updateNotes(activity.notes!!)
            }
            R.id.botttom_navi_delete -> {
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        val note = activity.selectionFragment!!.getItem(i)
                        note.setFlagged(true)
                        activity.viewModel!!.archiveNote(note)
                        activity.notes!!.remove(note)
                    }
                }
                activity.selectionFragment!!.updateNotes(activity.notes!!)
            }
            R.id.botttom_navi_export -> {
                // Notes are added from the last position first, so the export holds them in
                // reverse display order.
                val list = ArrayList<Note>()
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        list.add(activity.selectionFragment!!.getItem(i))
                    }
                }
                // With nothing selected no zip is made, but the bar is still hidden and the
                // refresh still sent below.
                if (list.size > 0) {
                    ShareUtils.createZipForNotes(activity, list)
                }
            }
        }
        activity.bottomNavigationView.setVisibility(View.GONE)
        Intent("custom-note-refresh").also {
            it.putExtra("intent_all_note_string", true)
            LocalBroadcastManager.getInstance(activity).sendBroadcast(it)
        }
        activity.refreshList()
        // Returning false leaves the tapped item unmarked as the selected item in the bar.
        return false
    }
}
