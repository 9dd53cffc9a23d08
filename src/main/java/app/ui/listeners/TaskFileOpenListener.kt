/*
 * Passes the recording's absolute path to the task activity's addVoiceRecording when the bound
 * view is clicked.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskFileOpenListener(private val activity: MainTaskActivity, private val file: File): View.OnClickListener {

    override fun onClick(v: View?) {
        activity.addVoiceRecording(file.absolutePath)
    }

}
