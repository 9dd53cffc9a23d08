package app.notes.feature

import android.content.DialogInterface
import java.io.File

/**
 * Deletes the checked recordings from disk and from the fragment's list, updates the view and
 * broadcasts a refresh.
 */
class RecordingDeleteListener(private val fragment: WavListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val adapter = fragment.adapter!!
        // Goes in reverse so each removeAt leaves lower indices valid; checked positions 0 and 2
        // of 3 delete 2 first.
        for (i in adapter.itemCount - 1 downTo 0) {
            if (adapter.checkedStates[i]) {
                val file: File = fragment.files[i]
                val recordingToDelete = File(file.absolutePath)
                recordingToDelete.delete()
                fragment.files.removeAt(i)
            }
        }
        fragment.adapter!!.setFiles(fragment.files)
        fragment.adapter!!.notifyDataSetChanged()
        fragment.showMessage("Delete Successfully")
        fragment.updateVisibility(fragment.files)
        // Lets other screens reload their recording lists.
        fragment.sendRefreshBroadcast()
        dialog.dismiss()
    }
}
