/*
 * Starts the app from the splash screen. It logs the AN_LetsStart button event, opens the next
 * screen, and then stores false as the first-time preference flag, which the splash listeners
 * test.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.SplashActivity

class StartButtonListener(
    private val activity: SplashActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        AnalyticsLogger.logButtonEvent(activity, "AN_LetsStart")
        SplashActivity.callOpenNextScreen(activity)
        SplashActivity.getPreference(activity)!!.setFirstTime(false)
    }
}
