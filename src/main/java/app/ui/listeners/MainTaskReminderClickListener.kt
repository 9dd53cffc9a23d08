/*
 * On click, opens the task reminder dialog with the activity's taskModel, reminder and
 * textNoteTimer, then logs a reminder button event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class MainTaskReminderClickListener(private val activity: MainTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showTaskReminderDialog(
            activity,
            activity.taskModel,
            activity.reminder,
            activity.textNoteTimer
        )
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_Reminder")

    }
}
