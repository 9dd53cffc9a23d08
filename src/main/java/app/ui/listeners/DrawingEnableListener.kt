package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingEnableListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only sets the two flags. No view is updated in this listener.
        activity.isContentChanged = true
        activity.titleFocusable = true
    }
}
