/*
 * Dialog button listener that just dismisses the dialog it belongs to.
 */
package app.notes.feature

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
