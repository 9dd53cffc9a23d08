/*
 * Negative button of the restore dialog: it just closes the dialog.
 */
package app.notes.feature

import android.content.DialogInterface

object RestoreCancelListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
