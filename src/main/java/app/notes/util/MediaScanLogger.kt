package app.notes.util

import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Prints the URI of a file once its media scan has completed.
 */
internal object MediaScanLogger:MediaScannerConnection.OnScanCompletedListener{
    /**
     * uri can be null; it is printed as is.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        val logs="<<<checking FileUtils.customDelete() ${uri}"
        println(logs)
    }
}
