package app.ui.listeners

import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import b.b.a.n_2
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteTagDialogCallback(
    private val activity: MainNoteActivity,
    private val category: String
) : BaseActivity.TagListener {
    override fun onTagsLoaded(listView: RecyclerView, mAlertDialog: n_2) {
        activity.observeTags(category, listView, mAlertDialog)
    }

    /**
     * Builds a tag from the confirmed colour and name and hands it to noteViewModel, which must be
     * set.
     */
    override fun onTagConfirmed(color: String, text: String) {
        println("MainNoteActivity.onPositiveClick ")
        val tag = Tag()
        tag.description = color
        tag.tagName = text
        activity.noteViewModel!!.updateNote(tag)
    }
}
