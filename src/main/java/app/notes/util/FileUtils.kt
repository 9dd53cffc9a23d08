package app.notes.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.EditText
import android.widget.Toast
import com.ralrovo.notesreminder.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

class FileUtils {
    companion object{

        /**
         * Formats a note date; dates of today are shown as "Today," followed by the time.
         */
        fun formatNoteDate(millis:Long):String {
            val date = Date(millis)
            // hh is the 12-hour clock, so 14:05 prints as "02:05 PM".
            val fdate:String =SimpleDateFormat("dd MMM yyyy | hh:mm a").format(date)
            val ndate:String =SimpleDateFormat("dd MMM yyyy").format(date)
            val nTime:String =SimpleDateFormat("hh:mm a").format(date)
            var cdate:String
            // LocalDateTime and DateTimeFormatter exist only from API 26 (O). Older devices format
            // today's date with SimpleDateFormat instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val currentDate:LocalDateTime = LocalDateTime.now()
                val dtf:DateTimeFormatter  = DateTimeFormatter.ofPattern("dd MMM yyyy")
                cdate = currentDate.format(dtf)
            } else {
                val currentDate:Date = Date()
                val dtf:SimpleDateFormat = SimpleDateFormat("dd MMM yyyy")
                cdate = dtf.format(currentDate)
            }


            // Days are compared as "dd MMM yyyy" text in the default time zone. A time from
            // earlier today gives "Today,09:15 AM", with no space after the comma.
            return if (ndate.equals(cdate, false)) {
                "Today," + nTime
            } else {
                fdate
            }
        }



        /**
         * Converts a time in millis into a string with the hour, minute and AM/PM marker.
         *
         * @param millis the time in milliseconds
         * @return formatted string (e.g., "10:30 AM")
         */
        fun formatTime(millis:Long):String {
            val date= Date(millis)
            // hh is 12-hour, so 14:30 prints as "02:30 PM".
            return SimpleDateFormat("hh:mm a").format(date)
        }

        /**
         * Adds 7 days (1 week) to a given time in milliseconds.
         *
         * @param millis the original time in milliseconds
         * @return new time in milliseconds, 7 days later
         */
        fun addWeekMillis(millis:Long):Long {
            // Adding calendar days keeps the wall-clock time. Across a daylight-saving change, the
            // result differs from millis + 604,800,000 by an hour.
            val calendar= Calendar.getInstance().apply {
                timeInMillis = millis
                add(Calendar.DAY_OF_YEAR,7) // Add 7 days (1 week)
            }
            return calendar.timeInMillis
        }

        /**
         * Retrieves the duration of a single audio file.
         *
         * @param context the context used to create a MediaPlayer
         * @param file the audio file to measure
         * @return formatted duration string, or empty string if unavailable
         */
        fun getAudioDurationText(context: Context, file: File):String {
            val mp=MediaPlayer.create(context,Uri.fromFile(file))
            // MediaPlayer.create returns null when the file cannot be opened or prepared, and then
            // the text is empty. The player is released before formatting so it is not held.
            return if (mp != null) {
                val duration=mp.duration.toLong()
                mp.release()
                formatDuration(context,duration)
            } else {
                ""
            }
        }

        /**
         * Triggers media scanning for a file so it becomes visible to media apps.
         */
        fun scanMediaFile(context: Context, file: File){
            // Two scan requests are sent. Only the MediaScannerConnection one reports back, to
            // MediaScanLogger.
            context.sendBroadcast(
                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(file))
            )
            // With a null MIME type array, the scanner takes the type from the file extension.
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.toString()), null,
                MediaScanLogger
            )

        }

        /**
         * Formats a duration from milliseconds to a readable string including days if needed.
         */
        fun formatDuration(context:Context, millis:Long):String {
            // Example: 3,725,000 ms is 1 h 2 min 5 s, giving "01:02:05". 65,000 ms gives "01:05".
            val ms = millis % 1000
            val sec = (millis / 1000 % 60).toInt()
            val min = (millis / 1000 / 60 % 60).toInt()
            val hr = (millis / 1000 / 60 / 60 % 24).toInt()
            val day = (millis / 1000 / 60 / 60 / 24).toInt()

            // From one full day on, hours are taken modulo 24 and prefixed with the days_symbol
            // string.
            return if (day > 0) {
                val result = "${context.getString(R.string.days_symbol, day)} ${padTwoDigits(hr)}:${padTwoDigits(min)}:${padTwoDigits(sec)}"
                logAndReturn(result)
            } else if (hr > 0) {
                "${padTwoDigits(hr)}:${padTwoDigits(min)}:${padTwoDigits(sec)}"
            } else {
                "${padTwoDigits(min)}:${padTwoDigits(sec)}"
            }
        }

        /**
         * Saves a bitmap as a PNG file and returns its file path.
         */
        fun saveBitmapAsPng(finalBitmap:Bitmap):String{
            val myDir= File(imagesDir)
            if (!myDir.exists())
                myDir.mkdirs()
            // The name has one-second resolution, so two saves within the same second share a file
            // name.
            val fname="Image_${SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(Date())}.png"
            val file= File(myDir, fname)
            // An existing file with that name is replaced by the newer image.
            if (file.exists()) file.delete()
            try {
                val outputStream=FileOutputStream(file)
                // PNG is lossless, so the quality value 100 has no effect.
                finalBitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream)
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                // A partly written image is removed, so the returned path points to no file.
                file.delete()
            }
            return file.path

        }

        /**
         * Formats file size in bytes to a human-readable string (KB, MB, GB).
         */
        fun formatFileSize(context: Context, sizeBytes:Long):String {
            val size=sizeBytes.toDouble()
            return when {
                // 1.073741824E8 is 0.1 × 1024³. Sizes above a tenth of a GB show in GB, e.g.
                // 200,000,000 bytes gives about 0.19.
                size > 1.073741824E8 ->
                    context.getString(R.string.size_gb,sizeBytes / 1024f / 1024f / 1024f)
                // 104857.6 is 0.1 × 1024². For example, 500,000 bytes gives about 0.48 MB, and
                // anything smaller shows in KB.
                size > 104857.6 ->
                    context.getString(R.string.size_mb,sizeBytes / 1024f / 1024f)
                else ->
                    context.getString(R.string.size_kb,sizeBytes / 1024f)
            }
        }

        /**
         * Returns the first line of the title, or the whole title if it has no line break.
         */
        fun firstLine(title:String):String{
            // The split uses the system line separator, not every possible line break.
            val separator=System.getProperty("line.separator")
            if (title.isNotBlank() && title.contains(separator!!)) {
                val lines=title.split(separator)
                // A title starting with a line break has an empty first line. In that case the
                // whole title is returned unchanged.
                if (lines[0] != "") {
                    return lines[0]
                }
            }
            return title
        }

        /**
         * Throws IOException if the copy operation for the folder is not allowed.
         */
        @Throws(IOException::class)
        fun checkFolderCopyAllowed(src: File, dst: File) {
            if (dst == src)
                throw IOException("Folder cannot be copied to itself")
            // Copying a folder into its own parent is refused.
            if (dst == src.parentFile)
                throw IOException("Source and target directory are the same")
            // This is a prefix test on absolute path strings, so any destination under src is
            // refused.
            if (dst.absolutePath.startsWith(src.absolutePath))
                throw IOException("Folder cannot be copied to its child folder")
        }

        fun copyToClipboard(context:Context,text:String) {
            // For empty text, only a hint toast is shown and the clipboard is left untouched.
            if (text.length > 0) {
                val clipboard=context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("label",text)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(context.applicationContext, "Text Copied", Toast.LENGTH_SHORT).show()
            } else Toast.makeText(context.applicationContext, "Add some text", Toast.LENGTH_SHORT)
                .show()
            }

        /**
         * Copies a file and triggers Android media scans for source and destination files.
         */
        @Throws(IOException::class)
        fun copy(context: Context, src: File, dst: File) {
            // Only regular files are copied. dst is created, or truncated if it exists.
            if (src.isDirectory) throw IOException("Source is a directory")
            val inputStream=FileInputStream(src)
            val outputStream=FileOutputStream(dst)
            val buffer=ByteArray(1024)
            var read=inputStream.read(buffer)
            // read returns -1 at the end of the stream, and the loop also stops on 0.
            while (read > 0) {
                outputStream.write(buffer,0,read)
                read = inputStream.read(buffer)
            }
            inputStream.close()
            outputStream.close()
            // Trigger media scans for both files
            scanMediaFile(context, src)
            scanMediaFile(context, dst)

        }

        /**
         * Formats a number into two-digit string (pads with leading zero if needed).
         */
        fun padTwoDigits(value:Int):String{
            // Pads to at least two digits: 5 gives "05", while 123 stays "123".
            return String.format("%02d",value)
        }

        /**
         * Adds a bullet prefix if the text has no bullet yet, otherwise collapses a doubled bullet.
         */
        fun toggleBulletPrefix(textNote:EditText){
            val bulletSymbol="●"
            // A bullet anywhere in the text counts as already having one.
            if (!textNote.text.contains(bulletSymbol)){
                textNote.setText(bulletSymbol + " " + textNote.text.toString())
                textNote.setSelection(textNote.text.length)
            }
            else{
                // Collapses a doubled "● ●" back to a single bullet.
                val cleaned=textNote.text.toString().replace(bulletSymbol+" "+bulletSymbol,bulletSymbol)
                textNote.setText(cleaned)
                // setText moves the cursor, so it is put back at the end of the text.
                textNote.setSelection(textNote.text.length)
            }

        }

        /**
         * Converts a ByteArray into a Bitmap.
         */

        fun decodeBitmap(byteArray: ByteArray):Bitmap {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        /**
         * Returns the absolute path to the Note Audio directory.
         */
        fun getNoteAudioPath():String{
            return noteAudioDir
        }
        /**
         * Returns the absolute path to the Task Audio directory.
         */
        fun getTaskAudioPath():String{
            return taskAudioDir
        }
        /**
         * Returns the path where all compress files are stored.
         */
        fun getCompressPath():String{
            return compressDir
        }

        /**
         * Returns the path to Note ZIP files.
         */

        fun getNoteZipPath():String{
            return noteZipDir
        }
        fun getTaskZipPath():String{
            return taskZipDir
        }
        fun getTtsPath():String{
            return ttsDir
        }
        /**
         * Ensures that the given directory exists. Creates it if necessary.
         */
        fun ensureDirectory(directoryPath: String) {
            val dir = File(directoryPath)
            // mkdirs also creates missing parent folders. A failure is only printed and nothing is
            // thrown.
            if (!dir.exists()) {
                val success = dir.mkdirs()
                if (!success) {
                    System.out.println(
                        "ERROR: Creation of directory " + directoryPath + " failed, check does Android Manifest have permission to write to external storage."
                    )
                }
            } else {
                System.out.println("Created directory $directoryPath")
            }
        }

        /**
         * Root of the external storage.
        */
        private val externalStorageRoot = Environment.getExternalStorageDirectory().toString()
        
        // Directory paths for all different file types
        private val ttsDir: String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes TTS" + File.separator
        /**
         * Each directory path ends with File.separator, so a file name can be appended directly.
         * The paths are computed once, when the companion is first used.
         */
        private val noteAudioDir: String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes Audio" + File.separator + "Note Audio" + File.separator
        private val taskAudioDir: String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes Audio" + File.separator + "Task Audio" + File.separator
        private val imagesDir: String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes Images" + File.separator
        private val noteZipDir: String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes Compress Zip" + File.separator + "Note Zip" + File.separator
        private val taskZipDir: String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes Compress Zip" + File.separator + "Task Zip" + File.separator
        private val compressDir:String = externalStorageRoot + File.separator + ".Notes Reminder" + File.separator + "Notes Compress" + File.separator
    }
}
