/*
 * Deletes recordingFile, removes the first entry of audioList and hides the first audio row,
 * marking the note changed beforehand.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteDeleteRecordingListener(
    private val activity: MainNoteActivity,
    private val recordingFile: File,
    private val audioList: MutableList<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.changed = true
        try {
            // Nothing is removed when the file no longer exists; if removeAt(0) throws on an empty
            // list, the catch still hides rlAudio1.
            if (recordingFile.exists()) {
                recordingFile.delete()
                audioList.removeAt(0)
                activity.rlAudio1.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio1.visibility = View.GONE
        }
    }
}
