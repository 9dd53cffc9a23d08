/*
 * Runs after a confirmed save: it shows a success toast, releases the recorder and closes the
 * recording screen.
 */
package app.ui.listeners

class AudioRecordingSaveRunnable(private val listener: AudioRecordingConfirmListener): Runnable {
    override fun run() {
        listener.activity.showToast("Successfully Saved")
        listener.activity.releaseRecorder()
        listener.activity.closeAudioRecording()
    }
}
