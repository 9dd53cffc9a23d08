package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingEnableListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Sets the changed flag and makes the title editable.
        activity.contentChanged = true
        activity.setTitleFocusable(true)
    }
}
