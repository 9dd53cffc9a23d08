/*
 * Dialog button handler that dismisses the dialog and then finishes the activity, whichever button
 * was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface

class ExitDialogListener(
    private val activity: BaseActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
