package app.ui.listeners

import android.view.View
import b.b.a.n_2

class DialogSecondaryActionListener(
    private val listener: BaseActivity.CameraDialogListener,
    private val dialog: n_2
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The action runs first, so if it throws, the dialog stays open.
        listener.onSecondaryAction()
        dialog.dismiss()
    }
}
