/*
 * Passes the task file's absolute path to the activity's addVoiceRecording.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskOpenListener2(
    private val activity: MainTaskActivity,
    private val taskFile: File
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.addVoiceRecording(taskFile.absolutePath)
    }
}
