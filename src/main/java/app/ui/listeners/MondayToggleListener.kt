/*
 * Toggles Monday in a weekday picker dialog: dayToggles[1] holds the selected state, and the
 * tv_mon button's background and text color are switched to match it.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class MondayToggleListener(
    private val activity: BaseActivity,
    private val dayToggles: Array<Boolean>,
    private val dialogView: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index 1 is Monday here, while SundayToggleListener uses index 0, so the array needs at
        // least two entries or indexing throws.
        if (!dayToggles[1]!!) {
            dialogView.findViewById<Button>(ViewIds.tv_mon).background =
                    activity.resources.getDrawable(R.drawable.circle_weekdays_bg_sel)
            dialogView.findViewById<Button>(ViewIds.tv_mon).setTextColor(activity.resources.getColor(R.color.colorPrimary))
            dayToggles[1] = true
        } else {
            dialogView.findViewById<Button>(ViewIds.tv_mon).background =
                    activity.resources.getDrawable(R.drawable.circle_weekdays_bg)
            dialogView.findViewById<Button>(ViewIds.tv_mon).setTextColor(activity.resources.getColor(R.color.black))
            dayToggles[1] = false
        }
    }
}
