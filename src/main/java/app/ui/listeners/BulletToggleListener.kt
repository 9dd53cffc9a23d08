/*
 * Toggles bullet mode for the note editor, using activity.isEditable as the shared on/off flag;
 * each click logs the same button event, whichever way it toggles.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils

class BulletToggleListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Turn on bullets
        if (!activity.isEditable) {
            // Only the enabling branch changes the description text; disabling just clears the
            // flag.
            FileUtils.toggleBulletPrefix(activity.tvDescription)
            activity.isEditable = true
            activity.showToast("Bullet Enabled !!")
        } else {
            // Disable bullets
            activity.isEditable = false
            activity.showToast("Bullet Disabled !!")
        }

        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Border")
    }
}
