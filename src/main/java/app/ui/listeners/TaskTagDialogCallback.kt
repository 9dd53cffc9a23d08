package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import b.b.a.n_2
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskTagDialogCallback(
    private val activity: MainTaskActivity,
    private val category: String
) : BaseActivity.TagListener {
    override fun onTagsLoaded(listView: RecyclerView, mAlertDialog: n_2) {
        activity.observeTags(category, listView, mAlertDialog)
    }

    /**
     * Builds a tag from the confirmed colour and name and hands it to taskRepository, which must
     * be set.
     */
    override fun onTagConfirmed(color: String, text: String) {
        val tag = Tag()
        tag.description = color
        tag.tagName = text
        activity.taskRepository!!.updateTask(tag)
    }
}
