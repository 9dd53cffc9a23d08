/*
 * Retry path for the recording permission: confirming the rationale dialog hands control back to
 * the main note screen's openAudioRecording, called with false.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * "Enable" on the permission dialog shown after recording access was refused: asks again (request
 * code 108).
 */
class RecordPermissionRationale(
    private val activity: MainNoteActivity
) : BaseActivity.PermissionListener {

    override fun onPermissionRequired() {
        activity.openAudioRecording(false)
    }
}
