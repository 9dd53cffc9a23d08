/*
 * View click handler for a dialog button that reports the camera choice to the listener, then
 * dismisses the dialog.
 */
package app.ui.listeners

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogPrimaryActionListener(
    private val listener: BaseActivity.CameraDialogListener,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onCameraClicked()
        dialog.dismiss()
    }
}
