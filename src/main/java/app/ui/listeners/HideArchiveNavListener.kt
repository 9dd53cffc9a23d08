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

/**
 * Applies the chosen bottom bar action to every selected note. It then hides the bar, broadcasts a
 * refresh and reloads the list.
 */
internal class HideArchiveNavListener(private val activity: HideArchiveActivity) : BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.botttom_navi_hide -> {
                // Walks from the last index down so removeAt does not shift notes not yet checked.
                // The selection flags and the notes list must share indexes.
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        (activity.notes!![i] as Note).setHidden(true)
                        activity.viewModel!!.archiveNote(activity.notes!![i] as Note?)
                        activity.notes!!.removeAt(i)
                    }
                }
                activity.selectionFragment!!.updateNotes(activity.notes!!)
            }
            R.id.botttom_navi_archive -> {
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        (activity.notes!![i] as Note).setTrashed(true)
                        activity.viewModel!!.archiveNote(activity.notes!![i] as Note?)
                        activity.notes!!.removeAt(i)
                    }
                }
                activity.selectionFragment!!.updateNotes(activity.notes!!)
            }
            R.id.botttom_navi_delete -> {
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        (activity.notes!![i] as Note).setFlagged(true)
                        activity.viewModel!!.archiveNote(activity.notes!![i] as Note?)
                        activity.notes!!.removeAt(i)
                    }
                }
                activity.selectionFragment!!.updateNotes(activity.notes!!)
            }
            R.id.botttom_navi_export -> {
                val list = ArrayList<Note>()
                // Export collects the selection in reverse order and shares nothing when no note
                // is selected.
                for (i in activity.selectionFragment!!.getItemCount() - 1 downTo 0) {
                    if (activity.selectionFragment!!.selectedItems[i]) {
                        list.add(activity.notes!![i] as Note)
                    }
                }
                if (list.size > 0) {
                    ShareUtils.createZipForNotes(activity, list)
                }
            }
        }
        activity.bottomNavigationView.setVisibility(View.GONE)
        // The refresh broadcast is sent after every item, export included.
        Intent("custom-note-refresh").also {
            it.putExtra("intent_all_note_string", true)
            LocalBroadcastManager.getInstance(activity).sendBroadcast(it)
        }
        activity.refreshList()
        // False leaves no bar item shown as selected.
        return false
    }
}
