/*
 * Exports notes or tasks as a zip and offers it through the system share sheet. A createZip method
 * clears the shared temp directory at FileUtils.getCompressPath() and starts an AsyncTask. The
 * task's background step fills one subdirectory per item with a text file and copies of the item's
 * referenced files. Its onPostExecute zips the whole temp directory into the note or task export
 * directory and shares the result. Every export uses that one temp directory, so two exports
 * running at once would write into the same place. Each new run wipes whatever the previous run
 * left there.
 */
package app.notes.util

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import androidx.core.content.FileProvider
import app.model.Note
import app.model.Task
import com.ralrovo.notesreminder.R
import java.io.File
import java.io.FileWriter
import java.io.IOException

class ShareUtils {
    companion object {

        /**
         * Returns as soon as the task starts; the zip is built and shared later. Clearing the temp
         * directory first keeps items from an earlier export out of this zip. A null context
         * throws here.
         */
        fun createZipForNotes(context: Context?, hash: ArrayList<Note>) {
            val destTemp: File = File(FileUtils.getCompressPath())
            if (destTemp.exists()) {
                deleteRecursive(destTemp)
            }
            NoteZipTask(context!!, hash).execute()
        }

        /**
         * Same flow as createZipForNotes, but for tasks.
         */
        fun createZipForTasks(context: Context?, hash: ArrayList<Task>) {
            val destTemp: File = File(FileUtils.getCompressPath())
            if (destTemp.exists()) {
                deleteRecursive(destTemp)
            }
            TaskZipTask(context!!, hash).execute()
        }

        /**
         * Copies each note's files into its own temp directory on a background thread, then shares
         * the result from onPostExecute on the main thread. A file that can't be copied (gone from
         * storage, or its name already taken there) is left out.
         */
        private class NoteZipTask(val context: Context, val hash: ArrayList<Note>) :
            AsyncTask<Void, Void, Void>() {

            /**
             * Runs on the main thread once every note has been copied, so the zip is made from the
             * finished directories.
             */
            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                createAndShareZip(FileUtils.getNoteZipPath(), context)
            }

            override fun doInBackground(vararg params: Void?): Void? {
                for (note: Note in hash) {
                    println("ShareUtils.createZipMultiple " + note.id)
                    // Each note gets a directory named by its createdTime. Two notes with the same
                    // createdTime share one directory, and the later note's reset below wipes what
                    // the earlier note wrote there.
                    val noteExternalPath =
                        FileUtils.getCompressPath() + note.createdTime.toString() + File.separator
                    val noteDir = File(noteExternalPath)
                    // mkdir makes only the last path element and returns false when its parent is
                    // missing. The parent is missing for the first item, because createZipForNotes
                    // deleted the compress directory; ensureDirectory is called below on this same
                    // path.
                    if (noteDir.exists()) {
                        deleteRecursive(noteDir)
                        noteDir.mkdir()
                    } else {
                        noteDir.mkdir()
                    }

                    val finalPath =
                        FileUtils.getCompressPath() + note.createdTime.toString() + File.separator
                    FileUtils.ensureDirectory(finalPath)

                    // Only unpinned notes with a category get a text file. Separator characters in
                    // the name become '_', so a category "Work/Home" is written as "Work_Home.txt"
                    // inside the note's directory rather than as a subpath. The file holds the
                    // category on its first line, then the ringtone.
                    if (note.category != "" && !note.isPinned) {
                        val folder = File(finalPath, note.category.toString().replace(File.separatorChar, '_') + ".txt")
                        if (folder.exists()) {
                            folder.delete()
                        }
                        // On an IOException the trace is printed, and this note's export goes on
                        // without the text file.
                        try {
                            val writer = FileWriter(folder)
                            writer.append(note.category + "\n")
                            writer.append(note.ringtone)
                            writer.flush()
                            writer.close()
                            println("ShareUtils.createZipMultiple file " + folder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    // link is copied first, then tags, then attachments, so when two names clash
                    // the earlier copy stays.
                    if (note.link != null && note.link != "") {
                        try {
                            copyRecursive(context, File(note.link!!), File(noteExternalPath))
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        println("ShareUtils.createZipMultiple noteTTSPath " + note.link)
                    }
                    if (note.tags != null && note.tags!!.size > 0) {
                        for (path in note.tags!!) {
                            try {
                                copyRecursive(context, File(path), File(noteExternalPath))
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            println("ShareUtils.createZipMultiple image " + path)
                        }
                    }
                    if (note.attachments != null && note.attachments!!.size > 0) {
                        for (path in note.attachments!!) {
                            try {
                                copyRecursive(context, File(path), File(noteExternalPath))
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            println("ShareUtils.createZipMultiple audio " + path)
                        }
                    }

                }
                return null
            }


        }

        /**
         * Works like NoteZipTask, but names each directory by startTime and builds the text file
         * from details and otherList; only tags are copied as files.
         */
        private class TaskZipTask(val context: Context, val hash: ArrayList<Task>) :
            AsyncTask<Void, Void, Void>() {

            override fun onPostExecute(result: Void?) {
                super.onPostExecute(result)
                createAndShareZip(FileUtils.getTaskZipPath(), context)
            }

            override fun doInBackground(vararg params: Void?): Void? {
                for (task: Task in hash) {
                    println("ShareUtils.createZipMultiple " + task.id)
                    val noteExternalPath =
                        FileUtils.getCompressPath() + task.startTime.toString() + File.separator
                    val noteDir = File(noteExternalPath)
                    if (noteDir.exists()) {
                        deleteRecursive(noteDir)
                        noteDir.mkdir()
                    } else {
                        noteDir.mkdir()
                    }

                    val list = task.otherList

                    val finalPath =
                        FileUtils.getCompressPath() + task.startTime.toString() + File.separator
                    FileUtils.ensureDirectory(finalPath)

                    // No text file is written for a task with empty details, so that task's
                    // otherList items are left out of the export too.
                    if (task.details != "") {
                        val folder = File(finalPath, task.details.toString().replace(File.separatorChar, '_') + ".txt")
                        if (folder.exists()) {
                            folder.delete()
                        }
                        try {
                            val writer = FileWriter(folder)
                            writer.append(task.details + "\n")

                            // Each item goes on its own line after the details line: details
                            // "Shop" with items "milk" and "eggs" gives the lines Shop, milk,
                            // eggs.
                            if (list != null && list.size > 0) {
                                for (item in list) {
                                    writer.append(item + "\n")
                                }
                            }

                            writer.flush()
                            writer.close()
                            println("ShareUtils.createZipMultiple file " + folder)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    if (task.tags != null && task.tags!!.size > 0) {
                        for (path in task.tags!!) {
                            try {
                                copyRecursive(context, File(path), File(noteExternalPath))
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            println("ShareUtils.createZipMultiple audio " + path)
                        }
                    }

                }
                return null
            }


        }

        /**
         * Can throw FileAlreadyExistsException, which is a kotlin.io IOException, so the callers'
         * per-path catch handles it. A source directory is recreated under destinationDir with its
         * own name and filled by recursion. An empty source directory is not recreated, because
         * mkdirs runs on that subdirectory only inside a child's recursive call.
         */
        @Throws(IOException::class)
        fun copyRecursive(context: Context, sourceFile: File, destinationDir: File) {
            FileUtils.checkFolderCopyAllowed(sourceFile, destinationDir)
            destinationDir.mkdirs()
            if (sourceFile.isDirectory) { // Copy a whole directory
                val destinationSubDir = File(destinationDir, sourceFile.name)
                for (file in sourceFile.listFiles()) {
                    copyRecursive(context, file, destinationSubDir) // Recursive call
                }
            } else {
                val destinationFile = File(destinationDir, sourceFile.name) // Copy a file
                // An existing file is never overwritten; the first copy stays in place.
                if (destinationFile.exists()) {
                    throw FileAlreadyExistsException(destinationFile)
                }

                FileUtils.copy(context, sourceFile, destinationFile)
            }
        }


        /**
         * Sends the file through a chooser as an application/zip stream, with the app name as
         * subject. The authority, package name plus ".provider", has to match the FileProvider
         * declared for the app, or getUriForFile throws IllegalArgumentException. The read grant
         * lets the chosen app open the content URI. A null context or file throws.
         */
        fun shareZip(context: Context?, file: File?) {
            println("sting label " + file)
            val share = Intent()
            share.setAction(Intent.ACTION_SEND)
            share.putExtra(Intent.EXTRA_SUBJECT, context!!.resources.getString(R.string.app_name))
            share.setType("application/zip")
            val contentUri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName.toString() + ".provider",
                file!!
            )
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            share.putExtra(Intent.EXTRA_STREAM, contentUri)
            context.startActivity(
                Intent.createChooser(
                    share,
                    context.resources.getString(R.string.share)
                )
            )
        }

        /**
         * Names the zip after the current time in milliseconds inside path, and packs the whole
         * compress directory into it, so every item directory from this run ends up in one
         * archive.
         */
        fun createAndShareZip(path: String, context: Context?) {
            val exportFile = File(path)
            FileUtils.ensureDirectory(path)
            val tempDir = File(FileUtils.getCompressPath())
            val file = File("$exportFile/${System.currentTimeMillis()}.zip")
            ZipUtils.zipDirectory(
                tempDir.path,
                file.path
            )
            // Shares the zip just written; older exports stay in the directory.
            shareZip(context, file)
        }

        /**
         * Deletes children before their directory, because File.delete removes only empty
         * directories. The non-short-circuit 'and' keeps deleting the remaining children after one
         * fails, and the result is true only if every delete succeeded. A null or missing file
         * returns false.
         */
        fun deleteRecursive(fileOrDirectory: File?): Boolean {
            println("")
            if (fileOrDirectory == null || !fileOrDirectory.exists()) {
                return false
            }
            var delete = true
            if (fileOrDirectory.isDirectory && fileOrDirectory.listFiles() != null) {
                val childFiles = fileOrDirectory.listFiles()
                for (child in childFiles) {
                    delete = delete and deleteRecursive(child)
                }
                delete = delete and fileOrDirectory.delete()
            } else if (fileOrDirectory.isFile) {
                delete = delete and fileOrDirectory.delete()
            }
            return delete
        }

    }
}
