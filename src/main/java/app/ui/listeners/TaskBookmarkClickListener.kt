/*
 * On click, opens showTagDialog with the tag label currently shown and logs an analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskBookmarkClickListener(private val activity: MainTaskActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showTagDialog(activity.textNoteTag.text.toString())
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_Bookmark")
    }
}
