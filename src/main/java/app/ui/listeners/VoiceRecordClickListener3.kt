/*
 * Click handler that opens audio recording while fewer than three recordings are attached, and
 * otherwise shows a toast.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class VoiceRecordClickListener3(
    private val mainTaskActivity: MainTaskActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        // With 2 recordings the recorder opens and the event is logged; with 3 or more only the
        // toast appears. The !! throws a NullPointerException if getAudioList returns null.
        if (MainTaskActivity.getAudioList(mainTaskActivity)!!.size < 3) {
            mainTaskActivity.openAudioRecording(true)
            AnalyticsLogger.logButtonEvent(mainTaskActivity, "AN_DashboardTasks_VoiceRecordIcon")
        } else {
            mainTaskActivity.showToast("Sorry, we can't add more than three audio")
        }
    }
}
