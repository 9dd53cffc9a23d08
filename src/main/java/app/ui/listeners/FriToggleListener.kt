/*
 * Toggles Friday in a dialog's weekday picker by flipping slot 5 of the toggles array and
 * restyling the Friday button to match. The array is passed in rather than owned, so the change is
 * visible to whoever holds it.
 */
package app.ui.listeners

import android.widget.Button
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class FriToggleListener(
    private val activity: BaseActivity,
    private val toggles: Array<Boolean>,
    private val dialogView: android.view.View
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // Selected days get the highlighted circle and primary-colour text; deselected ones return
        // to the plain circle and black text.
        if (toggles[5].not()) {
            dialogView.findViewById<Button>(ViewIds.tv_fri)
                .background = activity.resources.getDrawable(R.drawable.circle_weekdays_bg_sel)
            dialogView.findViewById<Button>(ViewIds.tv_fri)
                .setTextColor(activity.resources.getColor(R.color.colorPrimary))
            toggles[5] = true
        } else {
            dialogView.findViewById<Button>(ViewIds.tv_fri)
                .background = activity.resources.getDrawable(R.drawable.circle_weekdays_bg)
            dialogView.findViewById<Button>(ViewIds.tv_fri)
                .setTextColor(activity.resources.getColor(R.color.black))
            toggles[5] = false
        }
    }
}
