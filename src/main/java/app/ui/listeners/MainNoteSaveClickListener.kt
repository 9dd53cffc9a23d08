/*
 * On click, adds the file at ttsFilePath as an audio recording with the flag true, but only when
 * that path is not an empty string.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class MainNoteSaveClickListener(private val activity: MainNoteActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (activity.ttsFilePath != "") {
            activity.addAudioRecordingFor(activity.ttsFilePath, true)
        }
    }
}
