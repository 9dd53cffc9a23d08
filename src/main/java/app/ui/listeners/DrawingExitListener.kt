/*
 * Leaves the drawing screen without saving by running the activity's inherited back handling,
 * dismissing the dialog and finishing the activity.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingExitListener(
    private val activity: DrawingActivity
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        DrawingActivity.callSuperOnBackPressed(activity)
        // Throws if the dialog is null.
        dialog!!.dismiss()
        activity.finish()
    }
}
