package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskDeleteListener(
    private val activity: MainTaskActivity,
    private val file: File,
    private val taskFiles: MutableList<String>
) : android.view.View.OnClickListener {
    /**
     * Nothing changes unless the file exists. Slot 2 of taskFiles is assumed to be this recording.
     * If anything throws, the audio panel is still hidden anyway.
     */
    override fun onClick(view: android.view.View?) {
        activity.changed = true
        try {
            if (file.exists()) {
                file.delete()
                taskFiles.removeAt(2)
                activity.rlAudio3.visibility = android.view.View.GONE
            }
        } catch (e: Exception) {
            activity.rlAudio3.visibility = android.view.View.GONE
        }
    }
}
