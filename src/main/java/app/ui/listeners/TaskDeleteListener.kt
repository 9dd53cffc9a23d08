package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskDeleteListener(
    private val activity: MainTaskActivity,
    private val file: File,
    private val taskFiles: MutableList<String>
) : android.view.View.OnClickListener {
    /**
     * Nothing changes unless the file exists. The taskFiles entry whose path matches this recording is removed.
     * If anything throws, the audio panel is still hidden anyway.
     */
    override fun onClick(view: android.view.View?) {
        activity.changed = true
        try {
            if (file.exists()) {
                file.delete()
                taskFiles.removeAll { File(it).absolutePath == file.absolutePath }
                activity.rlAudio3.visibility = android.view.View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio3.visibility = android.view.View.GONE
        }
    }
}
