/*
 * Positive-button handler that calls the activity's runStorageAction; the dialog and the button
 * index are not used here.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.FABActivity

/**
 * Positive button of the activity's dialog.
 */
internal class FabConfirmListener(private val activity: FABActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.runStorageAction()
    }
}
