/*
 * Handles the main popup menu. Each of the five known item ids logs its own analytics event, then
 * opens the about, feedback, more-apps, rate or share action. About goes through the ad banner
 * factory's singleton and rating through the activity's prompt handler. The other actions each use
 * a new AdAvailability.
 */
package app.ui.listeners

import android.view.MenuItem
import app.ads.AdBannerFactory
import app.notes.util.AnalyticsLogger
import ads.inhouse.AdAvailability
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainActivity

class MainMenuItemClickListener(
    private val activity: MainActivity
) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws here, and an id that matches no branch does nothing.
        when (item!!.itemId) {
            R.id.menu_about_us -> {
                AnalyticsLogger.logButtonEvent(activity, "AN_Dashboard_LeftMenuDrawer_Aboutus")
                AdBannerFactory.getInstance().showAboutUs(activity)
            }
            R.id.menu_feedback_app -> {
                AnalyticsLogger.logButtonEvent(activity, "AN_Dashboard_LeftMenuDrawer_Feedback")
                AdAvailability().sendFeedback(activity)
            }
            R.id.menu_more_apps -> {
                AnalyticsLogger.logButtonEvent(activity, "AN_Dashboard_LeftMenuDrawer_MoreApps")
                AdAvailability().openMoreApps(activity)
            }
            R.id.menu_rate_apps -> {
                AnalyticsLogger.logButtonEvent(activity, "AN_Dashboard_LeftMenuDrawer_RateApp_NoofStars_Rate")
                activity.promptHandler.rateApp(activity)
            }
            R.id.menu_share_apps -> {
                AnalyticsLogger.logButtonEvent(activity, "AN_Dashboard_LeftMenuDrawer_Share")
                AdAvailability().shareApp(activity)
            }
        }
        // Returns true for every item, unmatched ones included, so the click always counts as
        // handled.
        return true
    }
}
