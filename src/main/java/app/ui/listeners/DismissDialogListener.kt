/*
 * Singleton dialog button handler that only dismisses the dialog; a null dialog throws.
 */
package app.ui.listeners

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
