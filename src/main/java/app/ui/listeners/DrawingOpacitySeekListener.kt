/*
 * Applies the opacity seek bar's progress as alpha to both the drawing surface and the preview
 * circle, so the preview matches the strokes being drawn.
 */
package app.ui.listeners

import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.sketch.widget.DrawView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingOpacitySeekListener(
    private val activity: DrawingActivity
) : android.widget.SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: android.widget.SeekBar?, progress: Int, fromTouch: Boolean) {
        (activity.findCachedViewById(ViewIds.draw_view) as DrawView).setAlpha(progress)
        (activity.findCachedViewById(ViewIds.circle_view_opacity) as CircleView).setAlpha(progress)
    }
    /**
     * Start and stop callbacks stay empty because only progress changes matter; the interface
     * requires them.
     */
    override fun onStartTrackingTouch(seekBar: android.widget.SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: android.widget.SeekBar?) {}
}
