/*
 * Handles a pick in the tag list dialog. It stores the chosen index as tagIndex and binds the
 * title for that tag on the current page: notes for a FeatureFragment2 page and tasks otherwise.
 * It then dismisses the dialog.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.notes.feature.FeatureFragment2
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity

class HideArchiveTagDialogListener(private val activity: HideArchiveActivity) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.tagIndex = which
        val noTaggedNotes = activity.resources.getString(R.string.tagged_notes)
        if (activity.pagerAdapter!!.getItem(activity.viewPager.currentItem) is FeatureFragment2) {
            activity.pagerAdapter!!.bindNoteTitle(which, activity.titleText, noTaggedNotes)
        } else {
            activity.pagerAdapter!!.bindTaskTitle(which, activity.titleText, noTaggedNotes)
        }
        dialog!!.dismiss()
    }
}
