/*
 * Deletes the note's first audio recording, drops the first entry of audioList and hides the first
 * audio row.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteDeleteFirstListener(
    private val activity: MainNoteActivity,
    private val firstFile: File,
    private val audioList: MutableList<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The note is marked changed even when the file is already gone.
        activity.changed = true
        try {
            if (firstFile.exists()) {
                firstFile.delete()
                audioList.removeAt(0)
                activity.rlAudio1.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio1.visibility = View.GONE
        }
    }
}
