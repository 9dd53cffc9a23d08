/*
 * Dialog button handler that only dismisses its own dialog.
 */
package app.ui.listeners

import android.content.DialogInterface

object DismissDialogListener3 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di!!.dismiss()
    }
}
