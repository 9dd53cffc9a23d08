/*
 * Handles a dialog's discard button by marking the recording discarded, releasing the recorder,
 * dismissing the dialog and going back.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

class AudioRecordingDiscardListener(private val activity: AudioRecordingActivity): DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface?, p1: Int) {
        activity.setDiscarded(true)
        // Sets the output path to the value it already holds. recorderHelper must be non-null
        // here, or the !! throws.
        activity.recorderHelper!!.setOutputPath(activity.recorderHelper!!.getOutputPath())
        activity.releaseRecorder()
        p0!!.dismiss()
        activity.onBackPressed()
    }

}
