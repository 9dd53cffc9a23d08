package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

/**
 * Removes the file and its path from the list, then hides the first image slot.
 */
class NoteDeleteListener2(
    private val activity: MainNoteActivity,
    private val noteFile: File,
    private val noteList: MutableList<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainNoteActivity.setChanged(activity, true)
        try {
            // The result of delete is ignored, so the list entry goes even if the file stays.
            noteFile.delete()
            noteList.remove(noteFile.path)
            MainNoteActivity.getRlImage1(activity).setVisibility(View.GONE)
        } catch (ignored: Exception) {
            MainNoteActivity.getRlImage1(activity).setVisibility(View.GONE)
        }
    }
}
