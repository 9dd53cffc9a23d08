/*
 * Dialog button listener whose only action is dismissing its own dialog.
 */
package app.notes.feature

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
