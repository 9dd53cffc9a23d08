/*
 * Runs AudioStopTask synchronously inside onReceive with the listener it was built with;
 * AudioRecordingActivity registers it in initViews and unregisters it in onDestroy, so it reacts
 * only while that screen exists.
 */
package app.ui.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives RecordingService.pauseAction, which the recording notification's pause button sends,
 * while the recording screen is open: the recorder stops capturing, and Done saves what it holds.
 */
class RecordingPauseReceiver(private val listener: AudioRecordingListener) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AudioStopTask(listener).run()
    }
}
