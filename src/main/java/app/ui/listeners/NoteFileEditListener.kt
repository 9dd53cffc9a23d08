/*
 * Opens the image preview for the file's absolute path with second argument 1, where
 * NoteFileOpenListener passes 0.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteFileEditListener(private val activity: MainNoteActivity, private val file: File): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.openImagePreview(file.absolutePath, 1)
    }
}
