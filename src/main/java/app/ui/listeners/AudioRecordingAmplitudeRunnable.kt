/*
 * Appends one amplitude reading to the recording activity's amplitudes list each time it is run.
 */
package app.ui.listeners

class AudioRecordingAmplitudeRunnable(private val listener: AudioRecordingListener, private val amount: Double) : Runnable {
    override fun run() {
        listener.activity.amplitudes.add(amount)
    }
}
