/*
 * Runnable that passes its stored time to the listener's activity through updateRecordingTime.
 */
package app.ui.listeners

class AudioDurationTask(
    private val listener: AudioRecordingListener,
    private val time: Long
) : Runnable {

    override fun run() {
        listener.activity.updateRecordingTime(time)
    }
}
