/*
 * Feeds observed tag lists into a TagListAdapter inside a dialog's RecyclerView, and arms the
 * dialog's save button once a tag is picked. As an Observer, it builds and attaches the adapter on
 * the first non-empty list and then only refreshes it. As the adapter's TagSelectionListener, it
 * receives the picked position. NoteTagSelectListener later reads the activity and the dialog back
 * through this controller.
 */
package app.ui.listeners

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import app.model.Tag
import app.list.adapter.TagListAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteListController(
    val activity: MainNoteActivity,
    private val category: String,
    private val recyclerView: RecyclerView,
    val dialog: AlertDialog
) : Observer<List<Tag>>, TagListAdapter.TagSelectionListener {

    /**
     * Stays null until a non-empty list arrives, and onTagSelected dereferences it with !!.
     */
    private var adapter: TagListAdapter? = null

    // Receives the observed tags; an empty list makes the activity add the default ones
    override fun onChanged(list: List<Tag>?) {
        // A null list is ignored.
        if (list != null) {
            if (!list.isEmpty()) {
                val existing = adapter
                if (existing == null) {
                    adapter = TagListAdapter(category, list as List<Tag>, this)
                    recyclerView.adapter = adapter
                } else {
                    existing.updateTags(list)
                }
            } else {
                activity.initDefaultTags()
            }
        }
    }

    override fun onTagSelected(view: View?, position: Int) {
        // Each pick replaces the save button's listener, so only the latest tag is applied on
        // save.
        val item = adapter!!.getItem(position)
        dialog.findViewById<Button>(ViewIds.button_save)!!
            .setTextColor(activity.resources.getColor(R.color.colorPrimaryDark))
        dialog.findViewById<Button>(ViewIds.button_save)!!
            .setOnClickListener(NoteTagSelectListener(this, item))
    }
}
