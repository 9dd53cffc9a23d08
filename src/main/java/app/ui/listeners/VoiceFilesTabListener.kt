/*
 * Restyles the voice-files screen's two tabs on selection. The selected one gets the selected
 * marker and black text, and the other gets the white marker and light-gray text. showAd(false) is
 * called each time.
 */
package app.ui.listeners

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.VoiceFilesActivity

class VoiceFilesTabListener(private val activity: VoiceFilesActivity, private val firstTabIcon: ImageView, private val firstTabText: TextView, private val secondTabIcon: ImageView, private val secondTabText: TextView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Every position other than 0 is styled as the second tab; a null tab throws on the !!
        // here.
        if (tab!!.position == 0) {
            firstTabIcon.setImageResource(R.drawable.ic_selected_section_design)
            firstTabText.setTextColor(Color.BLACK)
            secondTabIcon.setImageResource(R.drawable.ic_selected_section_design_white)
            secondTabText.setTextColor(Color.LTGRAY)

        } else {
            secondTabIcon.setImageResource(R.drawable.ic_selected_section_design)
            secondTabText.setTextColor(Color.BLACK)
            firstTabIcon.setImageResource(R.drawable.ic_selected_section_design_white)
            firstTabText.setTextColor(Color.LTGRAY)
        }

        activity.showAd(false)
    }

    /**
     * Left empty since onTabSelected already restyles both tabs on every selection.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
