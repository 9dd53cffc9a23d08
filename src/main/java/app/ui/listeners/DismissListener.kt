package app.ui.listeners

import android.view.View
import b.b.a.n_2

/**
 * Calls dismiss on the held object for any click.
 */
class DismissListener(private val dialog: n_2) : View.OnClickListener {
    override fun onClick(it: View) {
        dialog.dismiss()
    }
}
