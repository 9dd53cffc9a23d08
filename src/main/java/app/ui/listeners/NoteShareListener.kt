/*
 * Opens the preview for this note's image file by absolute path, passing 2 as the second argument.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteShareListener(
    private val activity: MainNoteActivity,
    private val file: File
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        activity.openImagePreview(file.absolutePath, 2)
    }
}
