/*
 * Completes a successful save on the UI thread. It closes the progress dialog, adds the audio file
 * to the activity's recording manager, stores the saved file's name in preferences, then runs
 * onComplete.
 */
package app.ui.listeners

import android.app.ProgressDialog
import android.content.SharedPreferences
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity
import java.io.File

/**
 * Finalizes a completed background audio save on the UI thread.
 */
internal class AudioSaveFinisher(
    private val activity: AudioRecordingActivity,
    private val progressDialog: ProgressDialog,
    private val audioFile: File,
    private val preferences: SharedPreferences,
    private val savedFile: File,
    private val onComplete: Runnable
) : Runnable {

    override fun run() {
        progressDialog.cancel()
        activity.recordingManager!!.addRecording(audioFile)
        // apply() commits in memory at once and writes to disk later, so onComplete may run before
        // the write finishes.
        preferences.edit().also {
            it.putString("last_recording", savedFile.name)
        }.apply()
        onComplete.run()
    }
}
