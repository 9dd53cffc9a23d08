/*
 * Click handler that makes cyan the current drawing color. The resolved color goes to the drawing
 * view and both preview circles. DrawingActivity then highlights the cyan swatch and resets the
 * swatch icons. Last, the cyan swatch gets its check icon and the color and width toolbar icons
 * are tinted cyan.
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

class CyanColorClickListener(
    private val drawingActivity: DrawingActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The color is resolved without a theme, directly from the R.color.color_cyan resource.
        val selectedColor = ResourcesCompat.getColor(drawingActivity.resources, R.color.color_cyan, null)
        drawingActivity.findViewById<DrawView>(ViewIds.draw_view).setColor(selectedColor)
        drawingActivity.findViewById<CircleView>(ViewIds.circle_view_opacity).setColor(selectedColor)
        drawingActivity.findViewById<CircleView>(ViewIds.circle_view_width).setColor(selectedColor)

        DrawingActivity.highlightColorViewStatic(
            drawingActivity,
            drawingActivity.findViewById(ViewIds.image_color_cyan)
        )
        DrawingActivity.invokeResetColorIcons(drawingActivity)

        // This comes after invokeResetColorIcons, so the check image set here replaces whatever
        // the reset put on the cyan swatch; reversing the two calls would change the result.
        drawingActivity.findViewById<ImageView>(ViewIds.image_color_cyan)
            .setImageResource(R.drawable.ic_check_circle_cyan)
        // SRC_IN keeps each icon's shape and fills it with cyan; the same resource id is resolved
        // again through ContextCompat.
        drawingActivity.findViewById<ImageView>(ViewIds.image_draw_color)
            .setColorFilter(ContextCompat.getColor(drawingActivity.applicationContext, R.color.color_cyan), PorterDuff.Mode.SRC_IN)
        drawingActivity.findViewById<ImageView>(ViewIds.image_draw_width)
            .setColorFilter(ContextCompat.getColor(drawingActivity.applicationContext, R.color.color_cyan), PorterDuff.Mode.SRC_IN)
    }
}
