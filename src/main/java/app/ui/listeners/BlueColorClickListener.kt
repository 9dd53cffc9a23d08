/*
 * Click handler that makes blue the current drawing color. It resolves the color once and pushes
 * it into the drawing view and both preview circles. It then asks DrawingActivity to highlight the
 * blue swatch and to reset the swatch icons. Finally it marks the blue swatch with a check icon
 * and tints the color and width toolbar icons blue.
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

class BlueColorClickListener(
    private val drawingActivity: DrawingActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A null theme is passed, so the color comes straight from resources with no theme
        // attributes resolved.
        val selectedColor = ResourcesCompat.getColor(drawingActivity.resources, R.color.color_blue, null)
        drawingActivity.findViewById<DrawView>(ViewIds.draw_view).setColor(selectedColor)
        drawingActivity.findViewById<CircleView>(ViewIds.circle_view_opacity).setColor(selectedColor)
        drawingActivity.findViewById<CircleView>(ViewIds.circle_view_width).setColor(selectedColor)

        DrawingActivity.highlightColorViewStatic(
            drawingActivity,
            drawingActivity.findViewById(ViewIds.image_color_blue)
        )
        DrawingActivity.invokeResetColorIcons(drawingActivity)

        // This runs after invokeResetColorIcons, so whatever that call puts on the blue swatch is
        // replaced by the check icon; calling the two in the other order would change what is
        // shown.
        drawingActivity.findViewById<ImageView>(ViewIds.image_color_blue)
            .setImageResource(R.drawable.ic_check_circle_blue)
        // SRC_IN keeps the icon's shape and paints it in the given color; the value is looked up
        // again from the same R.color.color_blue id.
        drawingActivity.findViewById<ImageView>(ViewIds.image_draw_color)
            .setColorFilter(ContextCompat.getColor(drawingActivity.applicationContext, R.color.color_blue), PorterDuff.Mode.SRC_IN)
        drawingActivity.findViewById<ImageView>(ViewIds.image_draw_width)
            .setColorFilter(ContextCompat.getColor(drawingActivity.applicationContext, R.color.color_blue), PorterDuff.Mode.SRC_IN)
    }
}
