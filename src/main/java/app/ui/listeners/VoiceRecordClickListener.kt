/*
 * Starts a new audio recording for the note unless it already has three audioPaths, in which case
 * a toast is shown; only clicks that start a recording are logged.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import app.notes.util.AnalyticsLogger

class VoiceRecordClickListener(private val activity: MainNoteActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Allow the creation of 3 audio recording per note
        if (activity.audioPaths!!.size < 3) {
            activity.openAudioRecording(false)
            AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_VoiceRecordIcon")
        } else {
            activity.showToast("Sorry, we can't add more than three audio")
        }
    }
}
