package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskConfirmListener(
    private val activity: MainTaskActivity
) : BaseActivity.PermissionListener {

    override fun onConfirm() {
        // Always passes true, so this listener never reports a refusal.
        activity.handleConfirmation(true)
    }
}
