/*
 * Walks a directory tree depth-first and writes every regular file as one zip entry, streaming
 * each file's bytes into the archive.
 */
package app.notes.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Packs a directory into a zip file for ShareUtils.createAndShareZip. Entry names are relative to
 * the packed directory; the zip is written unencrypted.
 */
object ZipUtils {

    fun zipDirectory(sourceDir: String, zipPath: String) {
        val source = File(sourceDir)
        // use closes the stream, and with it the zip, even when adding a file throws.
        ZipOutputStream(FileOutputStream(zipPath)).use { zip ->
            addToZip(zip, source, source)
        }
    }

    private fun addToZip(zip: ZipOutputStream, root: File, file: File) {
        if (file.isDirectory) {
            // An unreadable directory gives null from listFiles and is skipped. Empty directories
            // produce no entry.
            for (child in file.listFiles() ?: return) {
                addToZip(zip, root, child)
            }
        } else {
            // For example, root /a and file /a/b/c.txt give the entry b/c.txt.
            zip.putNextEntry(ZipEntry(file.relativeTo(root).path))
            FileInputStream(file).use { it.copyTo(zip) }
            zip.closeEntry()
        }
    }
}
