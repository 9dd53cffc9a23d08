/*
 * Toggles Sunday in a shared array of day flags and restyles the tv_sun button in the dialog to
 * match. Sunday uses slot 0, Monday 1 and Tuesday 2.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class SundayToggleClickListener(
    private val activity: BaseActivity,
    private val daySelected: Array<Boolean>,
    private val dialogView: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The stored flag decides the direction, not the button's current look. False sets the
        // selected background and colorPrimary text, and true restores the plain background and
        // black text. The write changes the caller's array, because arrays are passed by
        // reference. An empty array throws.
        if (!daySelected[0]) {
            val button = dialogView.findViewById<Button>(ViewIds.tv_sun)
            button.background = activity.resources.getDrawable(R.drawable.circle_weekdays_bg_sel)
            dialogView.findViewById<Button>(ViewIds.tv_sun)
                .setTextColor(activity.resources.getColor(R.color.colorPrimary))
            daySelected[0] = true
        } else {
            val button = dialogView.findViewById<Button>(ViewIds.tv_sun)
            button.background = activity.resources.getDrawable(R.drawable.circle_weekdays_bg)
            dialogView.findViewById<Button>(ViewIds.tv_sun)
                .setTextColor(activity.resources.getColor(R.color.black))
            daySelected[0] = false
        }
    }
}
