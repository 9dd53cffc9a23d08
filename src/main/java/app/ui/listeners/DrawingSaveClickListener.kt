/*
 * Passes save clicks to DrawingActivity.saveNote and keeps no state of its own.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

/**
 * Save button of the drawing screen. saveNote stores nothing and keeps the screen open while
 * there is no sketch image.
 */
class DrawingSaveClickListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.saveNote()
    }
}
