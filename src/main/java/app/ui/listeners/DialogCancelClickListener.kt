/*
 * Dismisses the given dialog whenever the view it is attached to is clicked.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogCancelClickListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
