package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskConfirmListener(
    private val activity: MainTaskActivity
) : BaseActivity.PermissionListener {

    override fun onPermissionRequired() {
        // Asks for the record permission again (code 108); the recorder opens once it is granted.
        activity.openAudioRecording(true)
    }
}
