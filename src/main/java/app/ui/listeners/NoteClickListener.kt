/*
 * On any click, calls the activity's setFieldsFocusable(true, false); the clicked view is ignored.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

internal class NoteClickListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.setFieldsFocusable(true, false)
    }
}
