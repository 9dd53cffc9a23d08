/*
 * Sends each click, with the clicked view, to the activity's callPopupMenu.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

/**
 * Shows the task popup menu.
 */
internal class TaskPopupListener(private val activity: MainTaskActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.callPopupMenu(v)
    }
}
