/*
 * Switches the drawing screen into edit mode by marking content as changed, showing the tool bar
 * and drawing view, and hiding both sketch icons.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingShowControlsListener(
    private val activity: DrawingActivity
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // The flag is set on entering edit mode, before any stroke is drawn.
        DrawingActivity.setContentChangedFlag(activity, true)
        activity.toolsLayout.visibility =
            android.view.View.VISIBLE
        activity.drawView.visibility =
            android.view.View.VISIBLE
        activity.sketchEditIcon.visibility =
            android.view.View.GONE
        activity.sketchViewIcon.visibility =
            android.view.View.GONE
    }
}
