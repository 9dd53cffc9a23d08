/*
 * On click, passes the back_6 colour resource to the activity's applyBackgroundColorFor, along
 * with the dialog's iv_bg6 image view and the dialog itself.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import app.resource.ids.ViewIds
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class Bg6ClickListener(
    private val activity: MainNoteActivity,
    private val dialogView: View,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.applyBackgroundColorFor(R.color.back_6, dialogView.findViewById<ImageView>(ViewIds.iv_bg6), dialog)
    }

}
