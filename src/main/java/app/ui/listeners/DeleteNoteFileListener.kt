package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import java.io.File

/**
 * Removes the second attached image: deletes the file, drops its path from the list and hides its slot.
 */
class DeleteNoteFileListener(private val activity: MainNoteActivity, private val file: File, private val files: MutableList<String>): View.OnClickListener {

    override fun onClick(v: View?) {
        MainNoteActivity.setChanged(activity, true)
        try {
            file.delete()
            files.remove(file.path)
            MainNoteActivity.getRlImage2(activity).visibility = View.GONE
        } catch (e: Exception) {
            MainNoteActivity.getRlImage2(activity).visibility = View.GONE
        }
    }
}
