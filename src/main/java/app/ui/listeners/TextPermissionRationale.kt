/*
 * Retries the storage request behind saving speech: confirming the rationale dialog calls
 * checkStoragePermission with 100, which keeps it apart from the gallery's 101.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * "Enable" on the permission dialog shown after storage access for saving speech was refused:
 * asks again (request code 100).
 */
class TextPermissionRationale(
    private val activity: MainNoteActivity
) : BaseActivity.PermissionListener {

    override fun onPermissionRequired() {
        activity.checkStoragePermission(100)
    }
}
