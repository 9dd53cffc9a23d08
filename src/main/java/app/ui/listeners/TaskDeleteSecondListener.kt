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
                // Index 1 is taken as this file's entry. On any exception the second row is still
                // hidden.
                taskList.removeAt(1)
                activity.rlAudio2.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio2.visibility = View.GONE
        }
    }
}
