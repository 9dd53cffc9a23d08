/*
 * Connects the drawing screen's tag dialog to the activity. The list binding goes to observeTags,
 * and a newly made colour tag goes to the activity's view model.
 */
package app.ui.listeners

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import com.ralrovo.notesreminder.views.activity.DrawingActivity

/**
 * Tag dialog callback of the drawing screen: fills the dialog's list from the stored tags and
 * stores a new tag made in the colour picker.
 */
class DrawingColorPickerListener(
    private val activity: DrawingActivity,
    private val category: String
) : BaseActivity.TagListener {

    override fun bindTagList(tagListView: RecyclerView, tagDialog: AlertDialog?) {
        // tagDialog must be non-null here, or the call throws.
        activity.observeTags(category, tagListView, tagDialog!!)
    }

    /**
     * tag is the picked colour as a decimal ARGB string and s is the typed tag name.
     */
    override fun onTagSelected(tag: String?, s: String?) {
        val tagModel = Tag()
        tagModel.description = tag
        tagModel.tagName = s
        // The new Tag goes through updateNote, and the view model decides how it is stored.
        DrawingActivity.getViewModel(activity)!!.updateNote(tagModel)
    }
}
