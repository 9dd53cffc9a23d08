package app.ui.listeners

import android.view.View
import b.b.a.n_2

/**
 * Any click just closes the held dialog, with no other effect.
 */
class DialogDismissClickListener(private val dialog: n_2) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
