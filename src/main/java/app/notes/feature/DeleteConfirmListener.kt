/*
 * Yes handler for the note delete dialog. It deletes the note at each selected position through
 * the repository, then reloads, shows a message and closes the dialog.
 */
package app.notes.feature

import android.content.DialogInterface

class DeleteConfirmListener(private val notesFragment: NotesFragment) : DialogInterface.OnClickListener{

    override fun onClick(di: DialogInterface, i: Int) {
        for (a in notesFragment.adapter!!.itemCount - 1 downTo 0) {
            if (notesFragment.adapter!!.selectedItems[a]) {
                // The note is taken from notes by adapter position, so notes must be in the
                // adapter's row order.
                val note = notesFragment.notes!![a]

                notesFragment.repository!!.deleteNote(note)
            }
        }

        notesFragment.loadNotes()
        notesFragment.showMessage("Delete Successfully")
        di.dismiss()
    }
}
