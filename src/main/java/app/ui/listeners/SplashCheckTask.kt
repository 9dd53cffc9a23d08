/*
 * Runs when an ad start is reported. If this is not a first run, it opens the next screen at once.
 * It then cancels the pending launch runnable, so the delayed path and this one do not both fire.
 * Exceptions from that cancelling are printed and do not propagate.
 */
package app.ui.listeners

import app.ads.listener.AdStartListener
import com.ralrovo.notesreminder.views.activity.SplashActivity

class SplashCheckTask(private val activity: SplashActivity) : AdStartListener {
    override fun onAdStarted() {
        println("mPreference!!.isFirsttime >> " + SplashActivity.getPreference(activity)!!.isFirstTime())
        if (!SplashActivity.getPreference(activity)!!.isFirstTime()) {
            SplashActivity.callOpenNextScreen(activity)
            try {
                // The handler may be null. In that case nothing is removed.
                if (SplashActivity.getHandler(activity) != null)
                    SplashActivity.getHandler(activity)!!.removeCallbacks(
                        SplashActivity.getLaunchRunnable(
                            activity
                        )
                    )
            } catch (e: Exception) {
                println("exception splash 1 $e")
            }
        }
    }
}
