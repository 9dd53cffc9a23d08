package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

/**
 * Deletes the file and its list entry (by path), then hides the first image slot.
 */
class NoteDeleteAltListener(
    private val activity: MainNoteActivity,
    private val noteFile: File,
    private val noteList: MutableList<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainNoteActivity.setChanged(activity, true)
        try {
            noteFile.delete()
            noteList.remove(noteFile.path)
            MainNoteActivity.getRlImage1(activity).setVisibility(View.GONE)
        } catch (e: Exception) {
            MainNoteActivity.getRlImage1(activity).setVisibility(View.GONE)
        }
    }
}
