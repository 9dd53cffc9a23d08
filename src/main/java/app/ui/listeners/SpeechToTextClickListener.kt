/*
 * On click, calls showAd(false), opens the speech-to-text note, toggles the floating action button
 * and logs a fixed analytics event name, in that order.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainActivity

/**
 * Handles the speech-to-text icon click.
 */
class SpeechToTextClickListener(
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showAd(false)
        activity.openSttNote()
        MainActivity.toggleFabFromActivity(activity)
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_SpeechToTextIcon")
    }
}
