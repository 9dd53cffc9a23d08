/*
 * Permission callback that goes back into the camera flow through MainNoteActivity.openCamera.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * "Enable" on the permission dialog shown after camera access was refused: asks again (request
 * code 104).
 */
class CameraPermissionRationale(
    private val activity: MainNoteActivity
) : BaseActivity.PermissionListener {

    override fun onPermissionRequired() {
        activity.openCamera()
    }
}
