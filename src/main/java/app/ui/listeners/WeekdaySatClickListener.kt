/*
 * Toggles the tv_sat button in a weekday picker dialog, with index 6 of weekdaySelected recording
 * its state. Selected means the selected circle background with colorPrimary text; unselected
 * means the plain background with black text.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class WeekdaySatClickListener(
    private val activity: BaseActivity,
    private val weekdaySelected: Array<Boolean>,
    private val dialogView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The array needs at least seven entries. The flag is read before it is changed, so each
        // tap flips both the look and the stored state.
        if (!weekdaySelected.get(6)) {
            val sat =
                dialogView.findViewById<Button>(ViewIds.tv_sat)
            sat.background = activity.resources.getDrawable(R.drawable.circle_weekdays_bg_sel)
            dialogView.findViewById<Button>(ViewIds.tv_sat).setTextColor(activity.resources.getColor(R.color.colorPrimary))
            weekdaySelected[6] = true
        } else {
            val sat =
                dialogView.findViewById<Button>(ViewIds.tv_sat)
            sat.background = activity.resources.getDrawable(R.drawable.circle_weekdays_bg)
            dialogView.findViewById<Button>(ViewIds.tv_sat).setTextColor(activity.resources.getColor(R.color.black))
            weekdaySelected[6] = false
        }
    }
}
