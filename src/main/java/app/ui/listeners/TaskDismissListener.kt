/*
 * Dialog button handler that runs the task activity's default back handling, then dismisses the
 * dialog; a null dialog throws only after the back step.
 */
package app.ui.listeners

import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskDismissListener(
    private val activity: MainTaskActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.superOnBackPressed()
        dialog!!.dismiss()
    }
}
