/*
 * Handles a dialog's confirm button by showing the encoding status and then asking the activity to
 * save the audio. The save is given an AudioRecordingSaveRunnable that finishes the screen
 * afterwards.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

class AudioRecordingConfirmListener(val activity: AudioRecordingActivity): DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface?, p1: Int) {
        val str = activity.getString(R.string.encoding)
        activity.showStatus(str)
        activity.saveAudio(AudioRecordingSaveRunnable(this))
    }

}
