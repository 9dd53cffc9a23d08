/*
 * Switches the sketch pen to black: the color goes to the drawing view and both circle previews,
 * then the palette and toolbar icons are updated to show black as selected.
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

/**
 * Handles selecting the Black color for the Sketch.
 */
class DrawingBlackColorListener(
    private val activity: DrawingActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A null theme is passed, so the color is read from resources without theme attributes.
        val drawColor = ResourcesCompat.getColor(activity.getResources(), R.color.color_black, null)

        activity.findViewById<DrawView>(ViewIds.draw_view).setColor(drawColor)
        activity.findViewById<CircleView>(ViewIds.circle_view_opacity).setColor(drawColor)
        activity.findViewById<CircleView>(ViewIds.circle_view_width).setColor(drawColor)

        val blackView: ImageView = activity.findViewById<ImageView>(ViewIds.image_color_black)
        DrawingActivity.highlightColorViewStatic(activity, blackView)
        // The check icon is set after invokeResetColorIcons, so it is applied last and is what the
        // black swatch shows after the click.
        DrawingActivity.invokeResetColorIcons(activity)

        activity.findViewById<ImageView>(ViewIds.image_color_black).setImageResource(R.drawable.ic_check_circle_black_24dp)
        // SRC_IN paints the icons' opaque pixels in black, tinting the color and width buttons to
        // match the pen.
        activity.findViewById<ImageView>(ViewIds.image_draw_color).setColorFilter(
            ContextCompat.getColor(activity.getApplicationContext(), R.color.color_black),
            PorterDuff.Mode.SRC_IN
        )
        activity.findViewById<ImageView>(ViewIds.image_draw_width).setColorFilter(
            ContextCompat.getColor(activity.getApplicationContext(), R.color.color_black),
            PorterDuff.Mode.SRC_IN
        )
    }
}
