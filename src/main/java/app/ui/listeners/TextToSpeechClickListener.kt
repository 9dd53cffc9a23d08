/*
 * On click, calls showAd(false), starts the text-to-speech check through MainActivity, toggles the
 * floating action button and logs a fixed analytics event name, in that order.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainActivity

/**
 * Handles the text-to-speech icon click.
 */
class TextToSpeechClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAd(false)
        MainActivity.launchTtsCheckFromActivity(activity)
        MainActivity.toggleFabFromActivity(activity)
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_TexttoSpeechIcon")
    }
}
