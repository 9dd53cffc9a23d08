package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

/**
 * The recorder callback of AudioRecordingActivity. The runnables it posts to the UI thread
 * (AudioDurationTask, AudioRecordingAmplitudeRunnable, AudioErrorTask, AudioStopTask) reach the
 * screen through activity.
 */
class AudioRecordingListener(val activity: AudioRecordingActivity)
