package app.ui.listeners

import android.view.View
import b.b.a.n_2

/**
 * Behaves the same as DialogDismissClickListener: any click just dismisses the dialog.
 */
class DialogCancelClickListener(private val dialog: n_2) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
