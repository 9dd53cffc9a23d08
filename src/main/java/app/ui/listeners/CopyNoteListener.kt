/*
 * On click, copies the note text field's contents to the clipboard, then logs an analytics button
 * event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class CopyNoteListener(
    private val activity: MainNoteActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The text is read at click time, so it includes the latest edits.
        FileUtils.copyToClipboard(activity, activity.textNote.text.toString())
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_CopyClick")
    }

}
