package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteDeleteListener(
    private val activity: MainNoteActivity,
    private val file: File,
    private val noteFiles: MutableList<String>
) : android.view.View.OnClickListener {
    /**
     * The image's path is removed from noteFiles, wherever earlier deletes left it. If the removal
     * throws, the image panel is still hidden.
     */
    override fun onClick(v: android.view.View) {
        activity.changed = true
        try {
            file.delete()
            noteFiles.remove(file.path)
            activity.rlImage2.visibility = android.view.View.GONE
        } catch (e: Exception) {
            activity.rlImage2.visibility = android.view.View.GONE
        }
    }
}
