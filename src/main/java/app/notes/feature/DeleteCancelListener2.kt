/*
 * Negative button of the delete dialog: it only closes the dialog.
 */
package app.notes.feature

import android.content.DialogInterface

object DeleteCancelListener2 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
