/*
 * Switches Saturday, slot 6 of the shared weekday array, on or off when the tv_sat button in the
 * dialog view is clicked. The array holds the selection state, and each click flips it and
 * restyles the button to match. Selected gives the selected circle background and colorPrimary
 * text. Unselected gives the plain circle and black text.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class WeekdayToggleListener(
    private val activity: BaseActivity,
    private val weekdaySelected: Array<Boolean>,
    private val dialogView: View
) : View.OnClickListener {
    override fun onClick(it: View) {
        if (!weekdaySelected[6]) {
            dialogView.findViewById<Button>(ViewIds.tv_sat).setBackground(
                activity.getResources().getDrawable(R.drawable.circle_weekdays_bg_sel)
            )
            dialogView.findViewById<Button>(ViewIds.tv_sat).setTextColor(
                activity.getResources().getColor(R.color.colorPrimary)
            )
            weekdaySelected[6] = true
        } else {
            dialogView.findViewById<Button>(ViewIds.tv_sat).setBackground(
                activity.getResources().getDrawable(R.drawable.circle_weekdays_bg)
            )
            dialogView.findViewById<Button>(ViewIds.tv_sat).setTextColor(
                activity.getResources().getColor(R.color.black)
            )
            weekdaySelected[6] = false
        }
    }
}
