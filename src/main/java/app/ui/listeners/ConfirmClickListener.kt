/*
 * Dialog button handler that asks MainActivity to request storage permission; the button index in
 * which is not consulted.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.MainActivity

class ConfirmClickListener(
    private val mainActivity: MainActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        MainActivity.requestStoragePermissionFromActivity(mainActivity)
    }
}
