/*
 * Color option 1 in a picker dialog: on click, marks the task changed, applies back_1 to the note
 * background view and through setBackgroundFromActivity, checks this option's icon, then dismisses
 * the dialog.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import app.resource.ids.ViewIds
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskColor1Listener(
    private val activity: MainTaskActivity,
    private val dialogView: View,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.changed = true
        activity.textNoteBg.setBackgroundColor(activity.resources.getColor(R.color.back_1))
        activity.setBackgroundFromActivity(activity.resources.getColor(R.color.back_1))
        // Only this option's icon, iv_bg1, is changed here; the icons of the other options are
        // left as they are.
        dialogView.findViewById<ImageView>(ViewIds.iv_bg1)
            .setImageResource(R.drawable.ic_check_green)
        dialog.dismiss()
    }

}
