/*
 * Negative-button handler: cancels the dialog and finishes the activity, so declining closes the
 * whole screen, not only the dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.FABActivity

/**
 * Cancels the dialog and closes the activity.
 */
internal class FabCancelListener(private val activity: FABActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
        activity.finish()
    }
}
