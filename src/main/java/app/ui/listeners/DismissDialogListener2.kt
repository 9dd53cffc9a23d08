/*
 * Closes the given AlertDialog on every click, whatever view was clicked.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

/**
 * Dismisses the dialog.
 */
class DismissDialogListener2(
    private val dialog: AlertDialog
) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
