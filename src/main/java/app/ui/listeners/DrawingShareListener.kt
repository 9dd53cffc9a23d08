/*
 * On each click, shows the note reminder dialog for activity.noteModel, passing reminderIcon and
 * null as the last argument.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingShareListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.showNoteReminderDialog(activity, activity.noteModel, activity.reminderIcon, null)
    }
}
