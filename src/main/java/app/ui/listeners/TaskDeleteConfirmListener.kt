/*
 * Deletes this audio file, drops the entry at index 0 of taskFiles and hides the first audio
 * panel.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import java.io.File

class TaskDeleteConfirmListener(
    private val activity: MainTaskActivity,
    private val file: File,
    private val taskFiles: MutableList<String>
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        // The changed flag is set even when the file no longer exists.
        activity.changed = true
        if (file.exists()) {
            file.delete()
            taskFiles.removeAt(0)
            activity.rlAudio1.visibility = android.view.View.GONE
        }
    }
}
