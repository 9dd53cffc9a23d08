/*
 * Flips activity.starred on each click and tints starIcon to match the new state.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingColorToggleListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Turning on uses the note's own color when it has a tag, otherwise the dark primary
        // color; turning off uses the accent color.
        if (!activity.starred) {
            if (activity.hasTag) {
                activity.starIcon.setColorFilter(activity.noteColor)
            } else {
                activity.starIcon.setColorFilter(activity.resources.getColor(R.color.colorPrimaryDark))
            }
            activity.starred = true
        } else {
            activity.starred = false
            activity.starIcon.setColorFilter(activity.resources.getColor(R.color.colorAccent))
        }
    }
}
