/*
 * Negative-button handler that only closes the dialog it is attached to.
 */
package app.notes.feature

import android.content.DialogInterface

object DeleteCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
