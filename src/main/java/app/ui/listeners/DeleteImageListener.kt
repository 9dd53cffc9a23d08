/*
 * Dialog button handler that deletes the image file and, only if that succeeds, returns the
 * preview's position with RESULT_OK and closes the preview.
 */
package app.ui.listeners

import android.app.Activity
import android.content.DialogInterface
import com.ralrovo.notesreminder.views.activity.ImagePreviewActivity
import java.io.File

class DeleteImageListener(
    private val activity: ImagePreviewActivity,
    private val file: File
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // If delete returns false, nothing else happens and the dialog stays open.
        if (file.delete()) {
            activity.intent.putExtra("PARAM_IMAGE_INDEX", activity.getPosition())
            activity.setResult(Activity.RESULT_OK, activity.intent)
            dialog.dismiss()
            activity.finish()
        }
    }
}
