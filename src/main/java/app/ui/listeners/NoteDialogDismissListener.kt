/*
 * Dialog button handler that runs the note activity's default back handling and then dismisses the
 * dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteDialogDismissListener(
    private val noteActivity: MainNoteActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        noteActivity.callSuperOnBackPressed()
        // A null dialog throws only after the back step has already run.
        dialog!!.dismiss()
    }
}
