package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteDeleteConfirmListener(
    private val activity: MainNoteActivity,
    private val file: File,
    private val noteFiles: MutableList<String>
) : android.view.View.OnClickListener {
    /**
     * Slot 2 of noteFiles is assumed to belong to this image. If the removal throws, the third
     * image panel is still hidden.
     */
    override fun onClick(v: android.view.View) {
        activity.changed = true
        try {
            file.delete()
            noteFiles.removeAt(2)
            activity.rlImage3.visibility = android.view.View.GONE
        } catch (e: Exception) {
            activity.rlImage3.visibility = android.view.View.GONE
        }
    }
}
