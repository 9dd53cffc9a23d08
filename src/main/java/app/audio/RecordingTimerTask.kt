/*
 * When the timer fires, builds a RecordingThread from the intent's pitch_time, sample_rate,
 * sample_time, sample_update and buffer_size extras, each 0 if missing, stores it on the service,
 * then starts it.
 */
package app.audio

import android.content.Intent
import com.ralrovo.notesreminder.recording.RecordingService
import java.util.TimerTask

class RecordingTimerTask(private val service: RecordingService, private val recordingIntent: Intent) : TimerTask() {
    override fun run() {
        service.recordingThread = RecordingThread(service,
            recordingIntent.getIntExtra("pitch_time", 0),
            recordingIntent.getIntExtra("sample_rate", 0),
            recordingIntent.getLongExtra("sample_time", 0),
            recordingIntent.getIntExtra("sample_update", 0),
            recordingIntent.getIntExtra("buffer_size", 0))
        service.recordingThread!!.start()
    }
}
