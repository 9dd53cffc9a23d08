/*
 * Selects violet as the drawing colour. The resolved colour goes to the draw view and to both
 * CircleView previews. The violet swatch is highlighted and given a check icon, and the
 * draw-colour and draw-width icons are tinted violet.
 */
package app.ui.listeners

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.sketch.widget.DrawView
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class VioletColorClickListener(private val drawingActivity: DrawingActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        val color1 = ResourcesCompat.getColor(drawingActivity.resources, R.color.color_violet, null)
        drawingActivity.findViewById<DrawView>(ViewIds.draw_view).setColor(color1)
        drawingActivity.findViewById<CircleView>(ViewIds.circle_view_opacity).setColor(color1)
        drawingActivity.findViewById<CircleView>(ViewIds.circle_view_width).setColor(color1)
        drawingActivity.highlightColorView(drawingActivity.findViewById<ImageView>(ViewIds.image_color_violet))
        // The check icon is set after invokeResetColorIcons, so it is the last image this listener
        // gives the violet swatch.
        DrawingActivity.invokeResetColorIcons(drawingActivity)
        drawingActivity.findViewById<ImageView>(ViewIds.image_color_violet)
            .setImageResource(R.drawable.ic_check_circle_violet)
        // SRC_IN keeps each icon's shape and replaces its colours with violet.
        drawingActivity.findViewById<ImageView>(ViewIds.image_draw_color)
            .setColorFilter(
                ContextCompat.getColor(
                    drawingActivity.applicationContext,
                    R.color.color_violet
                ), PorterDuff.Mode.SRC_IN
            )
        drawingActivity.findViewById<ImageView>(ViewIds.image_draw_width)
            .setColorFilter(
                ContextCompat.getColor(
                    drawingActivity.applicationContext,
                    R.color.color_violet
                ), PorterDuff.Mode.SRC_IN
            )
    }

}
