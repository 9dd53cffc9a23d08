/*
 * Observes the tag list for the drawing tag dialog. The first non-empty list creates the
 * TagListAdapter and later lists update it. An empty list asks the activity for default tags
 * instead of showing nothing. Picking a tag attaches ColorTagClickListener for that tag to the
 * dialog's save button.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.TagListAdapter
import app.model.Tag
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.DrawingActivity

/**
 * Feeds observed tags into the drawing screen's tag dialog and turns a tag selection into the
 * dialog's save action.
 */
class DrawingNotesController(
    val activity: DrawingActivity,
    private val category: String,
    private val recyclerView: RecyclerView,
    val dialog: AlertDialog
) : Observer<List<Tag>>, TagListAdapter.TagSelectionListener {

    /**
     * Created on the first non-empty list, so onTagSelected relies on at least one such list
     * having arrived.
     */
    private var adapter: TagListAdapter? = null

    // An empty list makes the activity add the default tags.
    override fun onChanged(list: List<Tag>?) {
        // A null list is ignored.
        if (list == null) return
        if (list.isEmpty()) {
            DrawingActivity.invokeInsertDefaultTags(activity)
            return
        }
        val existing = adapter
        if (existing == null) {
            adapter = TagListAdapter(category, list, this)
            recyclerView.adapter = adapter
        } else {
            // Updates in place, so the RecyclerView keeps the same adapter instance.
            existing.updateTags(list)
        }
    }

    override fun onTagSelected(rootView: View?, position: Int) {
        // Each selection replaces the save listener, so only the last picked tag is applied.
        val item = adapter!!.getItem(position)
        val saveButton = dialog.findViewById<Button>(ViewIds.button_save)!!
        // Colours the save button to show that a tag has been picked.
        saveButton.setTextColor(activity.resources.getColor(R.color.colorPrimaryDark))
        saveButton.setOnClickListener(ColorTagClickListener(this, item))
    }
}
