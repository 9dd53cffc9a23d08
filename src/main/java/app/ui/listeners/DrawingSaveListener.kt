/*
 * On each click, opens the activity's tag picker, passing the drawing's current tagName.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingSaveListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.openTagPicker(activity.tagName)
    }
}
