/*
 * Confirms deletion of the zip files checked in the fragment's list, then refreshes that list and
 * its empty state.
 */
package app.notes.feature

import android.content.DialogInterface
import java.io.File

class FileDeleteListener(private val fragment: ZipListFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val adapter = fragment.adapter!!
        // Walks from the last index down so that removeAt doesn't shift items not yet visited;
        // with indices 1 and 3 checked, 3 goes first and 1 still names the same file.
        for (i in adapter.itemCount - 1 downTo 0) {
            // The checkedItems indices line up with fragment.files.
            if (adapter.checkedItems[i]) {
                val file: File = fragment.files[i]
                val fileToDelete = File(file.absolutePath)
                fileToDelete.delete()
                fragment.files.removeAt(i)
            }
        }
        // The adapter gets the trimmed list before it is told to redraw.
        fragment.adapter!!.setFiles(fragment.files)
        fragment.adapter!!.notifyDataSetChanged()
        fragment.showMessage("Deleted Successfully")
        fragment.updateVisibility(fragment.files)
        dialog.dismiss()
    }
}
