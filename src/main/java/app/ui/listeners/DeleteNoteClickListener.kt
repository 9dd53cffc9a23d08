package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class DeleteNoteClickListener(
    private val activity: MainNoteActivity,
    private val noteFile: File,
    private val noteList: MutableList<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The note is marked changed even when the file no longer exists.
        activity.changed = true
        try {
            if (noteFile.exists()) {
                noteFile.delete()
                // This removes the entry whose path matches the deleted file, wherever it sits in the list.
                noteList.removeAll { File(it).absolutePath == noteFile.absolutePath }
                activity.rlAudio2.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio2.visibility = View.GONE
        }
    }
}
