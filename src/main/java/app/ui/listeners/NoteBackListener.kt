/*
 * Back button handler that calls the activity's onBackPressed, so it behaves like the system back
 * action.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * Returns to the previous screen.
 */
internal class NoteBackListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.onBackPressed()
    }
}
