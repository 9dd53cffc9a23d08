package app.ui.listeners

import android.app.ProgressDialog
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

/**
 * Keeps the save progress dialog in sync with the activity's background
 * save task.
 */
internal class AudioProgressUpdater(
    private val activity: AudioRecordingActivity,
    private val progressDialog: ProgressDialog
) : Runnable {

    override fun run() {
        // Reads the save task's current progress; the task must already be set, or this throws.
        progressDialog.progress = activity.saveTask!!.progress
    }
}
