/*
 * On click, calls showAd(false), opens a text note, toggles the main activity's floating-button
 * state and logs an analytics event, in that order.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainActivity

class TextNoteClickListener(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showAd(false)
        activity.openTextNote()
        activity.toggleFabFromActivity()
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_TextNoteIcon")
    }
}
