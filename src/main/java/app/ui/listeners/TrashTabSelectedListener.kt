/*
 * Styles the two custom tab headers of the trash screen and calls showAd(false) on every tab
 * selection. Each selection sets both headers: the chosen tab gets the selected drawable and black
 * text, and the other gets the white drawable and light-gray text. Unselect and reselect events do
 * nothing.
 */
package app.ui.listeners

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.TrashActivity

class TrashTabSelectedListener(
    private val activity: TrashActivity,
    private val firstIcon: ImageView,
    private val firstLabel: TextView,
    private val secondIcon: ImageView,
    private val secondLabel: TextView
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 styles the first header as selected. Any other position, for example 1,
        // styles the second header as selected.
        if (tab.getPosition() == 0) {
            firstIcon.setImageResource(R.drawable.ic_selected_section_design)
            firstLabel.setTextColor(Color.BLACK)
            secondIcon.setImageResource(R.drawable.ic_selected_section_design_white)
            secondLabel.setTextColor(Color.LTGRAY)
        } else {
            secondIcon.setImageResource(R.drawable.ic_selected_section_design)
            secondLabel.setTextColor(Color.BLACK)
            firstIcon.setImageResource(R.drawable.ic_selected_section_design_white)
            firstLabel.setTextColor(Color.LTGRAY)
        }
        activity.showAd(false)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
