/*
 * Yes handler for the restore dialog. For each selected row it clears isFlagged on the note at
 * that position in notesFragment.notes and saves it with archiveNote. It then reloads, reports
 * success and broadcasts a refresh before closing the dialog.
 */
package app.notes.feature

import android.content.DialogInterface
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class RestoreConfirmListener(private val notesFragment: NotesFragment) : DialogInterface.OnClickListener{

    override fun onClick(di: DialogInterface, i: Int) {
        for (a in notesFragment.adapter!!.itemCount - 1 downTo 0) {
            if (notesFragment.adapter!!.selectedItems[a]) {
                val note = notesFragment.notes!![a]
                // Clearing isFlagged is the change that archiveNote saves.
                note.isFlagged = false

                notesFragment.repository!!.archiveNote(note)
            }
        }

        notesFragment.loadNotes()
        notesFragment.showMessage("Restored Successfully")

        // Receivers registered locally for custom-note-refresh get this intent, with
        // intent_all_note_string set to true.
        val intent = Intent("custom-note-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(notesFragment.requireActivity()).sendBroadcast(intent)
        di.dismiss()
    }
}
