package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskDeleteSecondListener(
    private val activity: MainTaskActivity,
    private val taskFile: File,
    private val taskList: MutableList<String>
) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.changed = true
        try {
            if (taskFile.exists()) {
                taskFile.delete()
                // The entry matching this file's path is removed. On any exception the second row is still
                // hidden.
                taskList.remove(taskFile.path)
                activity.rlAudio2.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio2.visibility = View.GONE
        }
    }
}
