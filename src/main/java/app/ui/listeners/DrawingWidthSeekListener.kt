/*
 * Uses the width seek bar's progress both as the drawing stroke width and as the preview circle's
 * radius, so the circle shows the chosen thickness.
 */
package app.ui.listeners

import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.sketch.widget.DrawView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingWidthSeekListener(
    private val activity: DrawingActivity
) : android.widget.SeekBar.OnSeekBarChangeListener {
    /**
     * Progress 12, for instance, gives a 12f stroke width and a 12f radius.
     */
    override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromTouch: Boolean) {
        (activity.findCachedViewById(ViewIds.draw_view) as DrawView).setStrokeWidth(
            progress.toFloat()
        )
        (activity.findCachedViewById(ViewIds.circle_view_width) as CircleView)
            .setCircleRadius(progress.toFloat())
    }
    /**
     * Empty touch callbacks required by the interface.
     */
    override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
}
