/*
 * With two images the dialog opens; at three or more only a toast shows. The camera opens at once,
 * while the gallery first runs the storage check under request code 101, the same code
 * StoragePermissionRationale retries with.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * Offers camera or gallery for a new note image; the camera and gallery choices come back here.
 */
class NoteAddImageClickListener(private val activity: MainNoteActivity) : View.OnClickListener,
    BaseActivity.CameraDialogListener {

    override fun onClick(v: View?) {
        // A note shows at most three images
        if (activity.imagePaths!!.size < 3) {
            activity.showCameraDialog(activity, this)
        } else {
            activity.showToast("Sorry, we can't add more than three images")
        }
    }

    override fun onCameraClicked() {
        activity.openCamera()
    }

    override fun onGalleryClicked() {
        activity.checkStoragePermission(101)
    }
}
