/*
 * Copies the task body, not its title, to the clipboard through FileUtils, then logs the click as
 * a fixed analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

/**
 * Copies task text to the clipboard.
 */
internal class TaskCopyListener(private val activity: MainTaskActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        FileUtils.copyToClipboard(activity, activity.textNote.text.toString())
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_CopyClick")
    }
}
