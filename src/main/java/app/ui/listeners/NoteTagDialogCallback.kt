/*
 * Links the tag dialog to MainNoteActivity. bindTagList starts observing this category's tags into
 * the dialog's list. onTagSelected wraps the colour and label in a new Tag and passes it to the
 * view model's updateNote.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteTagDialogCallback(
    private val activity: MainNoteActivity,
    private val category: String
) : BaseActivity.TagListener {
    override fun bindTagList(listView: RecyclerView, mAlertDialog: AlertDialog?) {
        // A null dialog throws here, before observing starts.
        activity.observeTags(category, listView, mAlertDialog!!)
    }

    override fun onTagSelected(color: String?, text: String?) {
        println("MainNoteActivity.onPositiveClick ")
        val tag = Tag()
        tag.description = color
        tag.tagName = text
        activity.noteViewModel!!.updateNote(tag)
    }
}
