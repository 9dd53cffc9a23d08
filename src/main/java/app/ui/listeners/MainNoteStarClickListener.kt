/*
 * Toggles the note's starred state, recolors the star icon to match and then logs a star button
 * event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class MainNoteStarClickListener(private val activity: MainNoteActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!activity.starred) {
            // When starring, a tagged note uses its own noteColor and an untagged note uses the
            // primary dark color; unstarring always uses the accent color.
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
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Star");

    }
}
