/*
 * On click, passes the note file's absolute path to the activity's addAudioRecordingFor, with
 * false as the second argument.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class ExportFileClickListener(private val activity: MainNoteActivity,
    private val noteFile: File) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.addAudioRecordingFor(
            noteFile.absolutePath,
            false
        )
    }

}
