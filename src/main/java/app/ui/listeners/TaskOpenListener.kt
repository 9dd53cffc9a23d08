/*
 * Passes this recording's absolute path to the task activity's voice recording handler.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskOpenListener(
    private val activity: MainTaskActivity,
    private val file: File
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        activity.addVoiceRecording(file.absolutePath)
    }
}
