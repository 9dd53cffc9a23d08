/*
 * Shows or hides the stroke-width controls of the drawing screen, and marks the drawing as changed
 * on every click. The opacity circle, the opacity seek bar and the colour palette are hidden
 * first, so only the width pair can be open. The width seek bar's visibility then decides the
 * state of both the width circle and the bar, applied through the activity's static helper.
 */
package app.ui.listeners

import android.view.View
import android.widget.SeekBar
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class WidthToggleListener(private val activity: DrawingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        DrawingActivity.setContentChangedFlag(activity, true)
        val circleViewOpacity = activity.findCachedView(ViewIds.circle_view_opacity) as CircleView
        circleViewOpacity.setVisibility(View.GONE)
        val seekBarOpacity = activity.findCachedView(ViewIds.seekBar_opacity) as SeekBar
        seekBarOpacity.setVisibility(View.GONE)
        val colorPalette = activity.findCachedView(ViewIds.draw_color_palette)
        colorPalette.setVisibility(View.GONE)
        val seekBarWidth = activity.findCachedView(ViewIds.seekBar_width) as SeekBar
        // A width bar that is GONE opens both width views. A VISIBLE or INVISIBLE bar sends both
        // through setViewVisibleStatic with false.
        if (seekBarWidth.getVisibility() == View.GONE) {
            val circleViewWidth = activity.findCachedView(ViewIds.circle_view_width) as CircleView
            DrawingActivity.setViewVisibleStatic(activity, circleViewWidth, true)
            val seekBarWidth1 = activity.findCachedView(ViewIds.seekBar_width) as SeekBar
            DrawingActivity.setViewVisibleStatic(activity, seekBarWidth1, true)
        } else {
            val circleViewWidth = activity.findCachedView(ViewIds.circle_view_width) as CircleView
            DrawingActivity.setViewVisibleStatic(activity, circleViewWidth, false)
            val seekBarWidth1 = activity.findCachedView(ViewIds.seekBar_width) as SeekBar
            DrawingActivity.setViewVisibleStatic(activity, seekBarWidth1, false)
        }
    }
}
