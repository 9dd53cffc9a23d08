/*
 * Applies note background 10 on click by passing its color resource id, the iv_bg10 swatch and the
 * dialog to MainNoteActivity.applyBackgroundColorFor.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import app.resource.ids.ViewIds
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * Handles selecting background color 10
 */
class NoteBackground10Listener(
    private val activity: MainNoteActivity,
    private val dialogView: View,
    private val dialog: AlertDialog
) : View.OnClickListener{
    override fun onClick(v: View) {
        val bgColor10: ImageView = dialogView.findViewById<ImageView>(ViewIds.iv_bg10)
        // The resource id is passed unresolved, so the color lookup is left to the activity
        // helper.
        MainNoteActivity.applyBackgroundColorFor(activity, R.color.back_10, bgColor10, dialog)
    }
}
