/*
 * On click, opens the note activity's reminder dialog for its current note model, reminder view
 * and timer text, then logs an analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class ReminderClickListener(
    private val activity: MainNoteActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showNoteReminderDialog(
            activity,
            activity.noteModel,
            activity.reminderView,
            activity.textNoteTimer
        )
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Reminder")
    }

}
