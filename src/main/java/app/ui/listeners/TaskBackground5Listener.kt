/*
 * Applies task background 5: flags the background as changed, tints the note area, stores the
 * color in the activity, checks the iv_bg5 swatch and closes the dialog.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import app.resource.ids.ViewIds
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

/**
 * Handles selecting a pre-defined task background color.
 */
class TaskBackground5Listener(
    private val activity: MainTaskActivity,
    private val dialogView: View,
    private val dialog: AlertDialog
) : View.OnClickListener{
    override fun onClick(v: View) {
        MainTaskActivity.setBackgroundChanged(activity, true)
        val color: Int = activity.getResources().getColor(R.color.back_5)
        MainTaskActivity.getTextNoteBg(activity).setBackgroundColor(color)
        // The same resource is read again here, so the stored color equals the tint just applied.
        MainTaskActivity.setBackgroundColor(activity, activity.getResources().getColor(R.color.back_5))
        val bgColor5: ImageView = dialogView.findViewById<ImageView>(ViewIds.iv_bg5)
        // Only this swatch gets the check; checks on other swatches are not cleared here.
        bgColor5.setImageResource(R.drawable.ic_check_green)
        dialog.dismiss()
    }
}
