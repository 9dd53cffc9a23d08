/*
 * Passes the clicked view to the activity's callPopupMenu on every click.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class MainNoteMenuClickListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.callPopupMenu(view)
    }
}
