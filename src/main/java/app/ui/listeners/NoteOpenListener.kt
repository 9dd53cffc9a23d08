/*
 * Hands this file's absolute path to the note activity's audio recording handler, with false as
 * the second argument.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteOpenListener(
    private val activity: MainNoteActivity,
    private val file: File
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        activity.addAudioRecordingFor(file.absolutePath, false)
    }
}
