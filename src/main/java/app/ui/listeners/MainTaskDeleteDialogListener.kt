/*
 * On the dialog button, saves the task, calls the activity's superOnBackPressed and then dismisses
 * the dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class MainTaskDeleteDialogListener(private val activity: MainTaskActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.saveTask()
        activity.superOnBackPressed()
        dialog!!.dismiss()
    }
}
