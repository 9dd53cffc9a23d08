/*
 * On each click, passes noteFile's absolute path to addAudioRecording, with false as the second
 * argument.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteOpenFirstListener(
    private val activity: MainNoteActivity,
    private val noteFile: File
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.addAudioRecording(noteFile.absolutePath, false)
    }
}
