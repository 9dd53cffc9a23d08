package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

/**
 * Acts only when the file exists. It removes the file's list entry and hides the second audio slot.
 */
class TaskDeleteAltListener(
    private val activity: MainTaskActivity,
    private val taskFile: File,
    private val taskList: MutableList<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainTaskActivity.setChanged(activity, true)
        try {
            if (taskFile.exists()) {
                taskFile.delete()
                taskList.remove(taskFile.path)
                MainTaskActivity.getRlAudio2(activity).setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            MainTaskActivity.getRlAudio2(activity).setVisibility(View.GONE)
        }
    }
}
