/*
 * Deletes an audio file and hides the first audio slot, but only when the file exists. A missing
 * file causes no change apart from the changed flag.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskDeleteListener2(
    private val activity: MainTaskActivity,
    private val taskFile: File,
    private val taskList: MutableList<String>
) : View.OnClickListener {
    override fun onClick(view: View) {
        MainTaskActivity.setChanged(activity, true)
        try {
            if (taskFile.exists()) {
                taskFile.delete()
                // This removes the entry at index 0, whatever the path. On an empty list it
                // throws, and the catch block still hides the slot.
                taskList.removeAt(0)
                MainTaskActivity.getRlAudio1(activity).setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            MainTaskActivity.getRlAudio1(activity).setVisibility(View.GONE)
        }
    }
}
