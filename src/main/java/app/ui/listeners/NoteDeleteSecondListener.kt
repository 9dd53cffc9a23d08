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
                // Index 1 is taken as this file's entry. On any exception the second row is still
                // hidden.
                audioList.removeAt(1)
                activity.rlAudio2.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio2.visibility = View.GONE
        }
    }
}
