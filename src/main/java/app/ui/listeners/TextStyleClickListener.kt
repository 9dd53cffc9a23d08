/*
 * Opens the text style dialog for the note's description view, then logs the text style button
 * event.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import app.notes.util.AnalyticsLogger

class TextStyleClickListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showTextStyleDialog(activity, activity.tvDescription)
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_TextStyle")
    }
}
