/*
 * Applies note background 1 on click by passing its color resource id, the iv_bg1 swatch and the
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
 * Handles selecting background color 1
 */
class NoteBackground1Listener(
    private val activity: MainNoteActivity,
    private val dialogView: View,
    private val dialog: AlertDialog
) : View.OnClickListener{
    override fun onClick(v: View) {
        val bgColor1: ImageView = dialogView.findViewById<ImageView>(ViewIds.iv_bg1)
        // The resource id is passed unresolved, so the color lookup is left to the activity
        // helper.
        MainNoteActivity.applyBackgroundColorFor(activity, R.color.back_1, bgColor1, dialog)
    }
}
