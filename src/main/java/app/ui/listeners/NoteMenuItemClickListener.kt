/*
 * Handles the note screen's popup menu. It dispatches on the item id to copy the note text, open
 * the reminder dialog, toggle the star, or start tagging, and it logs an analytics event for each.
 */
package app.ui.listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteMenuItemClickListener(private val activity: MainNoteActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws here. An id outside these four cases does nothing but still returns
        // true, so the click counts as handled.
        when (item!!.itemId) {
            R.id.menu_copy -> {
                FileUtils.copyToClipboard(activity, activity.textNote.text.toString())
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_CopyClick")
            }
            R.id.menu_reminder -> {
                // Only the reminder and star branches set changed; copy and tag leave it alone.
                activity.changed = true
                activity.showNoteReminderDialog(activity, activity.noteModel, activity.reminderView, activity.textNoteTimer)
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Reminder")
            }
            R.id.menu_star -> {
                activity.changed = true
                // The star colour follows the tag: a tagged note uses noteColor, otherwise
                // colorPrimaryDark. Unstarring resets the icon to colorAccent.
                if (!activity.starred) {
                    if (activity.tagged) {
                        activity.starView.setColorFilter(activity.noteColor)
                    } else {
                        activity.starView.setColorFilter(activity.resources.getColor(R.color.colorPrimaryDark))
                    }
                    activity.starred = true
                } else {
                    activity.starred = false
                    activity.starView.setColorFilter(activity.resources.getColor(R.color.colorAccent))
                }
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Star")
            }
            R.id.menu_tag -> {
                // Hands the tag label currently shown on screen to runWithPermission.
                activity.runWithPermission(activity.textNoteTag.text.toString())
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Bookmark")
            }
        }
        return true
    }
}
