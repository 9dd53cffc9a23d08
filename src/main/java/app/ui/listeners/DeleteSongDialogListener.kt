/*
 * Confirms deletion of a player recording. Only when the file delete succeeds does it drop the
 * current entry from audioFiles, show a toast, put a result extra, return RESULT_OK and finish the
 * player. A failed delete changes nothing and leaves the dialog open.
 */
package app.ui.listeners

import android.app.Activity
import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.PlayerActivity
import java.io.File

class DeleteSongDialogListener(private val confirmDelete: ConfirmDeleteRecordingRunnable
                               , private val songFile: File?) :
    DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (songFile!!.delete()) {
            confirmDelete.activity.audioFiles.removeAt(confirmDelete.activity.currentIndex)
            confirmDelete.activity.showToast("Deleted Successfully")
            // Non-TTS playback returns the index the deleted entry had; TTS playback returns only
            // a flag.
            if (!confirmDelete.activity.isTts) {
                confirmDelete.activity.intent.putExtra(
                    "PARAM_SONG_INDEX",
                    confirmDelete.activity.currentIndex
                )
            } else confirmDelete.activity.intent.putExtra("PARAM_FROM_PLAYER_TTS", true)
            confirmDelete.activity.setResult(Activity.RESULT_OK, confirmDelete.activity.intent)
            di!!.dismiss()
            confirmDelete.activity.finish()
        }

    }

}
