/*
 * Tracks two paths for a recording session: a fixed scratch file in the cache directory, and a
 * nullable output path. The scratch name never changes, so separate instances resolve the same
 * file, while the output path belongs to each instance alone.
 */
package app.audio

import android.content.Context
import java.io.File

/**
 * Owns the files of the current recording: the raw PCM file RecordingThread appends to, and the
 * output path the recorder screen saves the clip to (or discards).
 */
class AudioRecorderHelper(private val context: Context) {

    /**
     * Null until setOutputPath or addRecording stores a path; setOutputPath(null) returns to that
     * state.
     */
    private var outputPath: String? = null

    /**
     * One fixed file in the app's cache, so every helper (the recorder screen's and
     * RecordingThread's) points at the same samples.
     */
    fun getRecordingFile(): File {
        return File(context.cacheDir, RECORDING_FILE)
    }

    fun getOutputPath(): String? {
        return outputPath
    }

    fun setOutputPath(path: String?) {
        outputPath = path
    }

    /**
     * Takes a saved clip as the current recording; its path is what the recorder returns.
     */
    fun addRecording(file: File) {
        outputPath = file.absolutePath
    }

    companion object {
        private const val RECORDING_FILE = "recording.pcm"
    }
}
