/*
 * Positive-button handler that deletes each checked recording from disk and from the fragment's
 * files list, then redraws the adapter, toggles the empty view and broadcasts a refresh. It relies
 * on files and the adapter's checkedStates sharing positions.
 */
package app.notes.feature

import android.content.DialogInterface
import java.io.File

class WavDeleteListener(private val fragment: RecordingsFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val adapter = fragment.adapter
        // Walk backwards so removals don't shift the indices still to visit
        for (i in adapter!!.itemCount - 1 downTo 0) {
            if (adapter.checkedStates[i]) {
                val filePath = fragment.files[i].absolutePath
                val file = File(filePath)
                file.delete()
                fragment.files.removeAt(i)
            }
        }
        // The shortened list goes back to the adapter before it redraws.
        adapter.setFiles(fragment.files)
        adapter.notifyDataSetChanged()
        fragment.showMessage("Deleted Successfully")
        fragment.showListOrEmpty(fragment.files)
        fragment.sendRefreshBroadcast()
        dialog.dismiss()
    }
}
