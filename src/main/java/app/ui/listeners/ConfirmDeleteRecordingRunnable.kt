/*
 * Runnable that asks before deleting the recording PlayerActivity is currently playing.
 */
package app.ui.listeners

import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.PlayerActivity

/**
 * Shows the "delete recording?" dialog for the track being played; Yes deletes it through
 * DeleteSongDialogListener.
 */
class ConfirmDeleteRecordingRunnable(val activity: PlayerActivity) : Runnable {
    override fun run() {
        // An index outside audioFiles, such as -1 or one past the end, shows no dialog.
        if (activity.currentIndex !in activity.audioFiles.indices) return
        val file = activity.audioFiles[activity.currentIndex]
        val alertBuilder = AlertDialog.Builder(activity)
        alertBuilder.setTitle(R.string.delete_recording)
        // Shows only the file name after a short prefix, not the full path.
        alertBuilder.setMessage("...\\" + file.name)
        alertBuilder.setPositiveButton("Yes", DeleteSongDialogListener(this, file))
        // No only closes the dialog.
        alertBuilder.setNegativeButton("No", DismissDialogListener)
        alertBuilder.show()
    }
}
