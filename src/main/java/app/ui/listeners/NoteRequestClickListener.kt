/*
 * On click, asks the note activity to check storage permission, passing the fixed argument 100.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteRequestClickListener(
    private val activity: MainNoteActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.checkStoragePermission(100)
    }

}
