/*
 * Click handler that opens the task screen's background dialog and then logs an analytics event
 * for the color bar button.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class ColorBarClickListener2(
    private val mainTaskActivity: MainTaskActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        mainTaskActivity.showBackgroundDialog(mainTaskActivity)
        AnalyticsLogger.logButtonEvent(mainTaskActivity, "AN_DashboardTasks_ColorBar")
    }
}
