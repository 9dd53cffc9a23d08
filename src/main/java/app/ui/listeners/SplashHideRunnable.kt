/*
 * Opens the splash's next screen when it is run, for example when posted to a handler.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.SplashActivity

class SplashHideRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        SplashActivity.callOpenNextScreen(activity)
    }
}
