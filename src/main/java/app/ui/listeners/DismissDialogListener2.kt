package app.ui.listeners

import android.view.View
import b.b.a.n_2

/**
 * Dismisses the dialog.
 */
class DismissDialogListener2(
    private val dialog: n_2
) : View.OnClickListener{
    /**
     * Ignores the clicked view, which may be null, and only dismisses.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
