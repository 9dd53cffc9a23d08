/*
 * Moves recorder callbacks onto the UI thread. Each callback only posts runnables to a main-looper
 * Handler, so the recording thread never touches views. For each buffer the duration, level and
 * pitch updates are posted, and they run in that order.
 */
package app.ui.listeners

import android.os.Handler
import android.os.Looper
import app.audio.PcmFile
import app.notes.util.PitchUpdater
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

/**
 * The recorder callback of AudioRecordingActivity: RecordingThread hands it each buffer it writes
 * and its failure. The runnables it posts to the UI thread (AudioDurationTask,
 * AudioRecordingAmplitudeRunnable, PitchUpdater, AudioErrorTask) reach the screen through activity.
 */
class AudioRecordingListener(val activity: AudioRecordingActivity) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Looks up the pitch view at construction, so the activity's layout must be set before this
     * listener is created.
     */
    private val pitchUpdater = PitchUpdater(activity.findViewById(R.id.recording_pitch))

    /** position is the count of samples recorded so far. */
    fun onSamples(samples: ShortArray, read: Int, position: Long, sampleRate: Int) {
        // For example, 88200 samples at 44100 Hz give 2000 ms. sampleRate must be non-zero.
        handler.post(AudioDurationTask(this, position * 1000 / sampleRate))
        // Decibels are computed on the calling thread, over the first read samples only.
        handler.post(AudioRecordingAmplitudeRunnable(this, PcmFile.computeDecibels(samples, 0, read)))
        handler.post(pitchUpdater)
    }

    fun onError(exception: RuntimeException) {
        handler.post(AudioErrorTask(this, exception))
    }
}
