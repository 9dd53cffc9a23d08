/*
 * Saves the drawing note, then runs the activity's inherited back handling, dismisses the dialog
 * and finishes the activity.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.DrawingActivity

class DrawingSaveExitListener(
    private val activity: DrawingActivity
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        // Saving comes first so it runs before the activity is finished.
        DrawingActivity.invokeSaveNote(activity)
        DrawingActivity.callSuperOnBackPressed(activity)
        dialog!!.dismiss()
        activity.finish()
    }
}
