/*
 * Click handler for one colour swatch in the background dialog. It passes the colour, the swatch
 * view and the dialog to MainNoteActivity.applyBackgroundColorFor.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * Applies back_9 with this swatch's own view iv_bg9 and the shared backgroundOption.
 */
class BackgroundColor9Listener(
    private val mainNoteActivity: MainNoteActivity,
    private val dialogView: View,
    private val backgroundOption: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The swatch is looked up on every click, from dialogView rather than the clicked view.
        MainNoteActivity.applyBackgroundColorFor(
            mainNoteActivity,
            R.color.back_9,
            dialogView.findViewById<ImageView>(app.resource.ids.ViewIds.iv_bg9),
            backgroundOption
        )
    }
}
