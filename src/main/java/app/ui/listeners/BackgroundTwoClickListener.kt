/*
 * Click handler for the second background swatch. It hands the activity, R.color.back_2, the
 * dialog's iv_bg2 view and the dialog to MainNoteActivity.applyBackgroundColorFor, which does all
 * the work.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class BackgroundTwoClickListener(
    private val mainNoteActivity: MainNoteActivity,
    private val dialogView: View,
    private val backgroundOption: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainNoteActivity.applyBackgroundColorFor(
            mainNoteActivity,
            R.color.back_2,
            dialogView.findViewById<ImageView>(app.resource.ids.ViewIds.iv_bg2),
            backgroundOption
        )
    }
}
