/*
 * Shows or hides the opacity controls of the drawing screen, and marks the drawing as changed on
 * every click. Views are looked up through the activity's cached finder. The width circle, the
 * width seek bar and the colour palette are hidden first, so at most the opacity pair is left
 * open. The opacity seek bar's own visibility then decides the new state for both the bar and its
 * preview circle.
 */
package app.ui.listeners

import android.view.View
import android.widget.SeekBar
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class OpacityToggleListener(private val activity: DrawingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DrawingActivity.setContentChangedFlag(activity, true)
        val circleViewWidth = activity.findCachedView(ViewIds.circle_view_width) as CircleView
        circleViewWidth.setVisibility(View.GONE)
        val seekBarWidth = activity.findCachedView(ViewIds.seekBar_width) as SeekBar
        seekBarWidth.setVisibility(View.GONE)
        val colorPalette = activity.findCachedView(ViewIds.draw_color_palette)
        colorPalette.setVisibility(View.GONE)
        val seekBarOpacity = activity.findCachedView(ViewIds.seekBar_opacity) as SeekBar
        // Only GONE counts as closed. If the bar is GONE, the bar and the circle are shown. If it
        // is VISIBLE or INVISIBLE, both go through setViewVisibleStatic with false.
        if (seekBarOpacity.getVisibility() == View.GONE) {
            val seekBarOpacity1 = activity.findCachedView(ViewIds.seekBar_opacity) as SeekBar
            DrawingActivity.setViewVisibleStatic(activity, seekBarOpacity1, true)
            val circleViewOpacity =
                activity.findCachedView(ViewIds.circle_view_opacity) as CircleView
            DrawingActivity.setViewVisibleStatic(activity, circleViewOpacity, true)
        } else {
            val seekBarOpacity1 = activity.findCachedView(ViewIds.seekBar_opacity) as SeekBar
            DrawingActivity.setViewVisibleStatic(activity, seekBarOpacity1, false)
            val circleViewOpacity =
                activity.findCachedView(ViewIds.circle_view_opacity) as CircleView
            DrawingActivity.setViewVisibleStatic(activity, circleViewOpacity, false)
        }
    }
}
