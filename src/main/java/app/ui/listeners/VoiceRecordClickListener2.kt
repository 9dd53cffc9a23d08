/*
 * Handles the voice button on the main screen's pager. On a NoteFragment page it opens an audio
 * note; on any other page it calls openMainTask(true). Each branch logs its own analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.feature.NoteFragment
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.views.activity.MainActivity

class VoiceRecordClickListener2(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Throws if the pager adapter is still null; the branch depends on the fragment at the
        // pager's current index.
        val adapter = activity.pagerAdapter!!
        val viewPager = activity.viewPager

        val adapterItem = adapter.getItem(viewPager.currentItem)
        if (adapterItem is NoteFragment) {
            activity.openAudioNote()
            AnalyticsLogger.logButtonEvent(activity, "AN_DashboardNotes_VoiceRecordIcon")
        } else {
            activity.openMainTask(true)
            AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_VoiceRecordIcon")
        }
    }
}
