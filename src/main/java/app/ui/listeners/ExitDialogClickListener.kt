/*
 * Dialog button handler that cancels the dialog and then finishes MainActivity, whichever button
 * was pressed.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.MainActivity

class ExitDialogClickListener(
    private val mainActivity: MainActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        mainActivity.finish()
    }
}
