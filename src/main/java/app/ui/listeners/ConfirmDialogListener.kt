package app.ui.listeners

import android.content.DialogInterface

class ConfirmDialogListener(
    private val listener: BaseActivity.PermissionListener
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // onPermissionRequired runs before dismiss, and a null dialog throws after confirming.
        listener.onPermissionRequired()
        dialog!!.dismiss()
    }
}
