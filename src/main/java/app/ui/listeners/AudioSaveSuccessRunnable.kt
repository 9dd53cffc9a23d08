/*
 * Reports success with a toast, then calls the activity's startWorkManger and then startProcess,
 * in that order.
 */
package app.ui.listeners

internal class AudioSaveSuccessRunnable(private val listener: AudioRecordingSaveClickListener) : Runnable {

    override fun run() {
        listener.activity.showToast("Successfully Saved")
        listener.activity.startWorkManger()
        listener.activity.startProcess()
    }
}
