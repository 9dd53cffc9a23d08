/*
 * Tab selection listener for the main screen's two sections. On every selection it toggles the
 * floating action button through MainActivity. It restyles the headers so that the selected one
 * gets the selected icon and a black label, while the other gets the white icon and a light gray
 * label. It then logs which header was clicked and finally calls refreshTabState(false).
 */
package app.ui.listeners

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainActivity
import app.notes.util.AnalyticsLogger

class TabSectionChangeListener(
    private val mainActivity: MainActivity,
    private val notesIcon: ImageView,
    private val notesLabel: TextView,
    private val tasksIcon: ImageView,
    private val tasksLabel: TextView
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        MainActivity.toggleFabFromActivity(mainActivity)
        // Position 0 is the notes tab; any other position is handled as the tasks tab.
        if (tab.position == 0) {
            notesIcon.setImageResource(R.drawable.ic_selected_section_design)
            notesLabel.setTextColor(Color.BLACK)
            tasksIcon.setImageResource(R.drawable.ic_selected_section_design_white)
            tasksLabel.setTextColor(Color.LTGRAY)
            AnalyticsLogger.logButtonEvent(mainActivity, "AN_NotesHeader_Click")
        } else {
            tasksIcon.setImageResource(R.drawable.ic_selected_section_design)
            tasksLabel.setTextColor(Color.BLACK)
            notesIcon.setImageResource(R.drawable.ic_selected_section_design_white)
            notesLabel.setTextColor(Color.LTGRAY)
            AnalyticsLogger.logButtonEvent(mainActivity, "AN_TasksHeader_Click")
        }
        // This runs after the restyle and the logging, for both branches.
        mainActivity.refreshTabState(false)
    }

    /**
     * All restyling happens on selection, so unselecting needs no handling.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * TabLayout reports a tap on the current tab here rather than in onTabSelected, so reselecting
     * toggles and restyles nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
