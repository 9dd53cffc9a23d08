/*
 * Shows or hides the colour palette of the drawing screen, and marks the drawing as changed on
 * every click. All four width and opacity views are hidden first with plain setVisibility, so no
 * slider stays open beside the palette. The palette's current visibility then picks the branch,
 * and the change is applied through the activity's static visibility helper.
 */
package app.ui.listeners

import android.view.View
import android.widget.SeekBar
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class PaletteToggleListener(private val activity: DrawingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DrawingActivity.setContentChangedFlag(activity, true)
        val circleViewWidth = activity.findCachedView(ViewIds.circle_view_width) as CircleView
        circleViewWidth.setVisibility(View.GONE)
        val circleViewOpacity = activity.findCachedView(ViewIds.circle_view_opacity) as CircleView
        circleViewOpacity.setVisibility(View.GONE)
        val seekBarWidth = activity.findCachedView(ViewIds.seekBar_width) as SeekBar
        seekBarWidth.setVisibility(View.GONE)
        val seekBarOpacity = activity.findCachedView(ViewIds.seekBar_opacity) as SeekBar
        seekBarOpacity.setVisibility(View.GONE)
        val colorPalette = activity.findCachedView(ViewIds.draw_color_palette)
        // A palette that is GONE is shown. Any other state, INVISIBLE included, leads to it being
        // hidden.
        if (colorPalette.getVisibility() == View.GONE) {
            val colorPalette1 = activity.findCachedView(ViewIds.draw_color_palette)
            DrawingActivity.setViewVisibleStatic(activity, colorPalette1, true)
        } else {
            val colorPalette1 = activity.findCachedView(ViewIds.draw_color_palette)
            DrawingActivity.setViewVisibleStatic(activity, colorPalette1, false)
        }
    }
}
