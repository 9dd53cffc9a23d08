/*
 * Links the tag dialog to MainTaskActivity. bindTagList starts observing this category's tags into
 * the dialog's list. onTagSelected wraps the colour and label in a new Tag and passes it to
 * taskRepository.updateTask.
 */
package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskTagDialogCallback(
    private val activity: MainTaskActivity,
    private val category: String
) : BaseActivity.TagListener {
    override fun bindTagList(listView: RecyclerView, mAlertDialog: AlertDialog?) {
        // A null dialog throws here; in onTagSelected, a null taskRepository throws instead.
        activity.observeTags(category, listView, mAlertDialog!!)
    }

    override fun onTagSelected(color: String?, text: String?) {
        val tag = Tag()
        tag.description = color
        tag.tagName = text
        activity.taskRepository!!.updateTask(tag)
    }
}
