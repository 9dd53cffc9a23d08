/*
 * Removes a task's first voice recording. It marks the task changed; then, only if the file
 * exists, it deletes it, drops list index 0 and hides the first audio slot.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class DeleteTaskFileListener(private val activity: MainTaskActivity, private val file: File, private val files: MutableList<String>): View.OnClickListener {


    override fun onClick(v: View?) {
        MainTaskActivity.setChanged(activity, true)
        try {
            if (file.exists()) {
                file.delete()
                // Removes by position, not by path; an empty list throws here, and the catch then
                // just hides the slot.
                files.removeAt(0)
                MainTaskActivity.getRlAudio1(activity).visibility = View.GONE
            }
        } catch (e: Exception) {
            MainTaskActivity.getRlAudio1(activity).visibility = View.GONE
        }
    }

}
