/*
 * Receives the chosen files together as one ArrayList.
 */
package app.listener

import java.io.File
import java.util.ArrayList

interface FileSelectionCallback {
    fun onFilesSelected(files: ArrayList<File>)
}
