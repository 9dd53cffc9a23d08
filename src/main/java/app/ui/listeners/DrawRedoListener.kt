/*
 * Marks the drawing activity's content changed, calls redo on the cached DrawView, then shows the
 * drawing tools row.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.DrawView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawRedoListener(private val activity: DrawingActivity): View.OnClickListener {

    override fun onClick(v: View?) {

        DrawingActivity.setContentChangedFlag(activity, true)
        // Both casts throw ClassCastException if the cached view is of another type.
        val drawView = activity.findCachedViewById(ViewIds.draw_view) as DrawView
        drawView.redo()
        val drawTools = activity.findCachedViewById(ViewIds.draw_tools) as LinearLayout
        DrawingActivity.setViewVisibleStatic(activity, drawTools, true)
    }
}
