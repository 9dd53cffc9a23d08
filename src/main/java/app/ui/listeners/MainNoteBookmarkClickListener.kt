/*
 * On click, passes the tag field's current text to runWithPermission and logs a bookmark button
 * event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class MainNoteBookmarkClickListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.runWithPermission(activity.textNoteTag.text.toString())
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_Bookmark");


    }
}
