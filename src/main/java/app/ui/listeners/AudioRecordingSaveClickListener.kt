/*
 * Starts saving the recorded audio only when audioPath is set, showing the encoding status first
 * and passing a success runnable. With no path it only shows a toast.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity

class AudioRecordingSaveClickListener(val activity: AudioRecordingActivity): View.OnClickListener {
    override fun onClick(p0: View?) {
        if (activity.audioPath != null) {
            val str = activity.getString(R.string.encoding)
            activity.showStatus(str)
            activity.saveAudio(AudioSaveSuccessRunnable(this))
            // Returning here keeps the failure toast below from showing once a save has started.
            return
        }
        activity.showToast("Action is not performed")
    }

}
