/*
 * Runnable that stops the recorder held by the listener's activity whenever it runs.
 */
package app.ui.listeners

class AudioStopTask(
    private val listener: AudioRecordingListener
) : Runnable {

    override fun run() {
        listener.activity.recorder.stopRecording()
    }
}
