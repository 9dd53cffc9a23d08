/*
 * Closes the wrapped AlertDialog when the view it is attached to is clicked.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(it: View) {
        dialog.dismiss()
    }
}
