/*
 * Click handler that opens the task text-style dialog with the activity's current note text and
 * task model, then logs an analytics event for the text-style button.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TextStyleClickListener2(
    private val mainTaskActivity: MainTaskActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        mainTaskActivity.showTaskTextStyleDialog(
            mainTaskActivity,
            MainTaskActivity.getTextNote(mainTaskActivity),
            MainTaskActivity.getTaskModel(mainTaskActivity)
        )
        AnalyticsLogger.logButtonEvent(mainTaskActivity, "AN_DashboardTasks_TextStyle")
    }
}
