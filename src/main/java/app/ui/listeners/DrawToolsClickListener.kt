/*
 * Handles a click in the drawing screen in three steps. It marks the drawing as changed, runs the
 * DrawView's current tool action, and then makes the draw_tools row visible through the activity's
 * static helper.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.DrawView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawToolsClickListener(private val activity: DrawingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        DrawingActivity.setContentChangedFlag(activity, true)
        val drawView = activity.findCachedView(ViewIds.draw_view) as DrawView
        drawView.applyToolAction()
        val draw_tools = activity.findCachedView(ViewIds.draw_tools) as LinearLayout
        DrawingActivity.setViewVisibleStatic(activity, draw_tools, true)
    }
}
