/*
 * Retries the gallery's storage request: confirming the rationale dialog calls
 * checkStoragePermission with 101, the same code the note image gallery choice uses.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * "Enable" on the permission dialog shown after storage access for the gallery was refused: asks
 * again (request code 101).
 */
class StoragePermissionRationale(
    private val activity: MainNoteActivity
) : BaseActivity.PermissionListener {

    override fun onPermissionRequired() {
        activity.checkStoragePermission(101)
    }
}
