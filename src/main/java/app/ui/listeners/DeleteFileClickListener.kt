/*
 * Click handler that deletes one audio attachment file and removes its path from the note's list.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

/**
 * Removes the third audio recording: deletes the file, drops its list entry and hides its row.
 */
class DeleteFileClickListener(
    private val activity: MainNoteActivity,
    private val thirdFile: File,
    private val audioList: MutableList<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Marked before the attempt, so even a failed delete counts as a change.
        activity.changed = true
        try {
            if (thirdFile.exists()) {
                thirdFile.delete()
                // Compares absolute paths, so every list entry that points to the same file is
                // removed.
                audioList.removeAll { File(it).absolutePath == thirdFile.absolutePath }
                activity.audioRow3.visibility = View.GONE
            }
        } catch (e: Exception) {
            // Any failure still hides the row.
            activity.audioRow3.visibility = View.GONE
        }
    }
}
