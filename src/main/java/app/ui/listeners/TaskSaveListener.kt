package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

/**
 * Saves the task only when it has text, a title or list entries.
 */
internal class TaskSaveListener(private val activity: MainTaskActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // A task with no text, no title and a null or empty audioList is ignored without feedback.
        if (activity.textNote.text.toString().length > 0 || activity.textNoteTitle.text.toString().length > 0 || (activity.audioList != null && activity.audioList!!.size != 0)) {
            activity.saveTask()
        }
    }
}
