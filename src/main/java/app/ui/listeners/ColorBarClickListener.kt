/*
 * Opens the activity's color picker on each click, then logs an analytics button event for the
 * color bar.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import app.notes.util.AnalyticsLogger

class ColorBarClickListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showColorPicker(activity)

        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_ColorBar")
    }
}
