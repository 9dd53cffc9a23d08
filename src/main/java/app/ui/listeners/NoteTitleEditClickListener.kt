/*
 * On click, flags the note as changed, calls setFieldsFocusable(false, true) on the activity, and
 * logs an analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteTitleEditClickListener(private val activity: MainNoteActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.changed = true
        activity.setFieldsFocusable(false, true)
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_TitleEdit")
    }
}
