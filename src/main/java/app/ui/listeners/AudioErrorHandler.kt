/*
 * Shows the save task's exception message as a toast, then finishes the activity; it must run only
 * after the save failed with an exception.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

/**
 * Handles a failed background audio save.
 */
internal class AudioErrorHandler(private val activity: AudioRecordingActivity) : Runnable {

    override fun run() {
        activity.showToast(activity.saveTask!!.exception!!.message.toString())
        activity.finish()
    }
}
