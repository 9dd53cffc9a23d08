/*
 * Dialog button listener that closes its dialog and does nothing else.
 */
package app.notes.feature

import android.content.DialogInterface

object CloseDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
