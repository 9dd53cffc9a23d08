/*
 * Forwards each click, together with the clicked view, to the activity's callPopupMenu.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingPopupMenuListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.callPopupMenu(v)
    }
}
