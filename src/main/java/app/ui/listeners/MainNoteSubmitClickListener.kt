/*
 * Saves the note only when it has some content: body text, a title, or at least one image or audio
 * path.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class MainNoteSubmitClickListener(private val activity: MainNoteActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Because && binds tighter than ||, each null check pairs only with its own isNotEmpty
        // test.
        if (activity.textNote.text.toString().isNotEmpty() || activity.textNoteTitle.text.toString().isNotEmpty() || activity.imagePaths != null && activity.imagePaths!!.isNotEmpty() || activity.audioPaths != null && activity.audioPaths!!.isNotEmpty()) {
            activity.saveNote()
        }
    }
}
