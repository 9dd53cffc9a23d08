/*
 * Opens the note file's absolute path in the activity's image preview with index 1.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

class NoteOpenAltListener(
    private val activity: MainNoteActivity,
    private val noteFile: File
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.openImagePreview(noteFile.absolutePath, 1)
    }
}
