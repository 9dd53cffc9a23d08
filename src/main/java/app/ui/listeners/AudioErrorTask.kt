/*
 * Runnable that logs the exception's stack trace under the activity's tag, shows its message in a
 * toast, then calls onRecordingError.
 */
package app.ui.listeners

import android.util.Log

class AudioErrorTask(
    private val listener: AudioRecordingListener,
    private val exception: RuntimeException
) : Runnable {

    override fun run() {
        Log.e(listener.activity.logTag, Log.getStackTraceString(exception))
        // A null message shows as "null" after the prefix.
        listener.activity.showToast("AudioRecord error: ${exception.message}")
        listener.activity.onRecordingError()
    }
}
