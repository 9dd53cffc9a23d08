/*
 * Dialog button handler that saves the note, runs the activity's default back handling, then
 * dismisses the dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteDeleteDialogListener(
    private val noteActivity: MainNoteActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        noteActivity.saveNote()
        noteActivity.callSuperOnBackPressed()
        // A null dialog throws only after the save and back steps have already run.
        dialog!!.dismiss()
    }
}
