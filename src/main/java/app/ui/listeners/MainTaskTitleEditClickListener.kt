/*
 * On click, sets changed to true, calls setFocusable(false, true) and logs a title edit button
 * event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class MainTaskTitleEditClickListener(private val activity: MainTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.changed = true
        activity.setFocusable(false, true)
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_TitleEdit");

    }
}
