/*
 * Toggles the Wednesday button in a weekday picker dialog. Each click flips dayStates[3] and
 * restyles the button as selected (selected background, primary-color text) or unselected (plain
 * background, black text). The array is shared and changed in place, so every holder of the same
 * array sees the choice.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

internal class WednesdayToggle(
    private val activity: BaseActivity,
    private val dayStates: Array<Boolean>,
    private val dialogView: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Index 3 is Wednesday's slot; the Thursday and Friday toggles use 4 and 5 of the same
        // kind of array.
        if (!dayStates[3]) {
            dialogView.findViewById<Button>(ViewIds.tv_wed)
                .setBackground(activity.getResources().getDrawable(R.drawable.circle_weekdays_bg_sel))
            dialogView.findViewById<Button>(ViewIds.tv_wed)
                .setTextColor(activity.getResources().getColor(R.color.colorPrimary))
            dayStates[3] = true
        } else {
            dialogView.findViewById<Button>(ViewIds.tv_wed)
                .setBackground(activity.getResources().getDrawable(R.drawable.circle_weekdays_bg))
            dialogView.findViewById<Button>(ViewIds.tv_wed)
                .setTextColor(activity.getResources().getColor(R.color.black))
            dayStates[3] = false
        }
    }
}
