package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteDeleteSecondListener(
    private val activity: MainNoteActivity,
    private val secondFile: File,
    private val audioList: MutableList<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.changed = true
        try {
            if (secondFile.exists()) {
                secondFile.delete()
                // The entry matching this file's path is removed. On any exception the second row is still
                // hidden.
                audioList.removeAll { File(it).absolutePath == secondFile.absolutePath }
                activity.rlAudio2.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio2.visibility = View.GONE
        }
    }
}
