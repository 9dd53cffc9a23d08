/*
 * Runs one recording session from start to saved clip. initViews picks the folder and .wav name,
 * registers the pause receiver, and starts the recording thread and the notification service.
 * Saving stops the thread; SaveTask then converts the raw sample file into the .wav on its own
 * thread and posts progress, completion or errors back through the main-thread handler. The
 * finished path returns as the activity result, and the raw samples are deleted.
 */
package com.ralrovo.notesreminder.views.activity

import android.app.ProgressDialog
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.audio.AudioRecorderHelper
import app.audio.PcmFile
import app.audio.RecordingThread
import app.databinding.RecordingBinding
import app.model.Note
import app.model.Task
import app.notes.util.FileUtils
import app.notes.util.TimeUtils
import app.ui.listeners.AudioErrorHandler
import app.ui.listeners.AudioProgressUpdater
import app.ui.listeners.AudioRecordingConfirmListener
import app.ui.listeners.AudioRecordingDiscardListener
import app.ui.listeners.AudioRecordingListener
import app.ui.listeners.AudioRecordingSaveClickListener
import app.ui.listeners.AudioSaveFinisher
import app.ui.listeners.BaseActivity
import app.ui.listeners.RecordingPauseReceiver
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.recording.RecordingService
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Records one voice clip: RecordingThread appends the microphone's samples to the helper's PCM
 * file and hands each buffer to listener, which shows the running time and the level here. Done
 * (or Save on back) encodes the samples into a .wav file in the note or task audio folder, and the
 * result (request 201) carries its path: a Note with attachments[0] (intent_task_note), or for
 * PARAM_FROM_TASK a Task with tags[0] (intent_for_task).
 */
class AudioRecordingActivity : BaseActivity() {

    private lateinit var binding: RecordingBinding
    private var fromTask = false
    /**
     * Set by the discard choice; once it is true, back closes the screen without asking again.
     */
    private var discarded = false
    /**
     * SaveTask runs on its own thread and posts every UI update through this main-thread handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeUtils = TimeUtils()

    val logTag: String = AudioRecordingActivity::class.java.simpleName

    // Levels in dB, oldest first; the pitch view draws the recent ones.
    val amplitudes: MutableList<Double> = ArrayList()

    var recorderHelper: AudioRecorderHelper? = null
    val recordingManager: AudioRecorderHelper?
        get() = recorderHelper
    lateinit var listener: AudioRecordingListener
    private lateinit var pauseReceiver: RecordingPauseReceiver
    var saveTask: SaveTask? = null

    /**
     * Built lazily on first access, which is normally the start call in initViews.
     */
    val recorder: RecordingThread by lazy {
        RecordingThread(this, MediaRecorder.AudioSource.MIC, SAMPLE_RATE, 0, BUFFER_SIZE, BUFFER_SIZE)
    }

    // The path the clip is saved to; null when there is nothing to save.
    val audioPath: String?
        get() = recorderHelper?.getOutputPath()

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_recording)
    }

    override fun initViews() {
        // This extra picks where the clip is stored and which result shape closeAudioRecording
        // returns.
        fromTask = intent.getBooleanExtra("PARAM_FROM_TASK", false)
        recorderHelper = AudioRecorderHelper(this)
        listener = AudioRecordingListener(this)
        pauseReceiver = RecordingPauseReceiver(listener)
        // Registered before recording starts so that a pause from the notification is handled at
        // any point; onDestroy unregisters it.
        registerReceiver(pauseReceiver, IntentFilter(RecordingService.pauseAction))

        val dir = if (fromTask) FileUtils.getTaskAudioPath() else FileUtils.getNoteAudioPath()
        FileUtils.ensureDirectory(dir)
        // The name comes from the current date and time, with dots between hour, minute and
        // second. The same name is passed to the notification service.
        val name = "Recording_" + SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(Date()) + ".wav"
        // Setting the output path first makes audioPath non-null for the rest of the session.
        recorderHelper!!.setOutputPath(File(dir, name).absolutePath)

        // The pitch view gets the same list object, so levels added to amplitudes are drawn
        // without reassigning it.
        binding.recordingPitch.values = amplitudes
        binding.recordingDone.setOnClickListener(AudioRecordingSaveClickListener(this))
        updateRecordingTime(0)

        recorder.start()
        // The service only shows the recording notification; the thread stops it when it ends.
        startService(
            Intent(this, RecordingService::class.java)
                .putExtra("targetFile", name)
                .putExtra("recording", true)
        )
    }

    fun updateRecordingTime(time: Long) {
        binding.recordingTime.text = timeUtils.formatDuration(time)
    }

    fun showStatus(status: String) {
        binding.recordingTime.text = status
    }

    fun setDiscarded(discarded: Boolean) {
        this.discarded = discarded
    }

    /**
     * Stops the recording and then encodes it on a background thread; onDone runs on the UI
     * thread once the clip is saved (through AudioSaveFinisher).
     */
    fun saveAudio(onDone: Runnable) {
        // Recording stops before encoding starts, so SaveTask reads the samples recorded up to
        // this point.
        recorder.stopRecording()
        val progressDialog = ProgressDialog(this)
        progressDialog.setTitle(R.string.encoding)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.max = 100
        progressDialog.setCancelable(false)
        progressDialog.show()
        // A non-null saveTask also makes back skip the save-or-discard question.
        saveTask = SaveTask(recorderHelper!!.getRecordingFile(), File(audioPath!!), progressDialog, onDone)
        saveTask!!.start()
    }

    /**
     * Stops the recording thread and the notification, and drops the raw samples (a saved clip is
     * already in its .wav file).
     */
    fun releaseRecorder() {
        recorder.stopRecording()
        RecordingService.stopService(this)
        // Deletes the raw sample file, so this runs only after the .wav is written or when the
        // clip is dropped.
        recorderHelper!!.getRecordingFile().delete()
    }

    fun onRecordingError() {
        releaseRecorder()
        finish()
    }

    // Makes the saved clip visible to media apps.
    fun startWorkManger() {
        FileUtils.scanMediaFile(this, File(audioPath!!))
    }

    fun startProcess() {
        // Release comes first, so the notification is stopped and the raw file deleted before the
        // result is sent and the screen finishes.
        releaseRecorder()
        closeAudioRecording()
    }

    fun closeAudioRecording() {
        val path = audioPath!!
        val result = Intent()
        // A task result carries the path as its only tag, and a note result as its only
        // attachment, each under the extra named for its mode.
        if (fromTask) {
            val task = Task()
            task.tags = mutableListOf(path)
            result.putExtra("intent_for_task", task)
        } else {
            val note = Note()
            note.attachments = listOf(path)
            result.putExtra("intent_task_note", note)
        }
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * While a clip is being recorded, back asks whether to save or discard it; after a discard it
     * closes the screen without a result.
     */
    override fun onBackPressed() {
        // Both conditions must hold: after a discard, or once saving has begun, back goes straight
        // to the default handling.
        if (!discarded && saveTask == null) {
            AlertDialog.Builder(this)
                .setTitle(R.string.save_recording)
                .setPositiveButton(R.string.save, AudioRecordingConfirmListener(this))
                .setNegativeButton(R.string.discard, AudioRecordingDiscardListener(this))
                .show()
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViews. stopRecording runs again in case the screen
        // closes while recording.
        unregisterReceiver(pauseReceiver)
        recorder.stopRecording()
    }

    /**
     * Writes the big-endian PCM samples as a 16-bit mono .wav file (little-endian, RIFF header),
     * keeping progress (0-100) for the dialog; a failure is kept in exception.
     */
    inner class SaveTask(
        private val pcmFile: File,
        private val wavFile: File,
        private val progressDialog: ProgressDialog,
        private val onDone: Runnable
    ) : Thread() {
        /**
         * Volatile, so a read from the main thread sees the encoding thread's latest write.
         */
        @Volatile
        var progress = 0

        /**
         * Set before AudioErrorHandler is posted, so it is already filled when that handler runs.
         */
        @Volatile
        var exception: Exception? = null

        override fun run() {
            val activity = this@AudioRecordingActivity
            try {
                val pcm = PcmFile(pcmFile)
                val total = pcm.getSampleCount()
                // One second of samples per read: a 10 s clip of 441000 samples takes 10 reads.
                val samples = ShortArray(SAMPLE_RATE)
                pcm.openInput(0, samples.size)
                val out = BufferedOutputStream(FileOutputStream(wavFile))
                // The header goes first with its final lengths, taken from the sample count before
                // any data is copied.
                out.write(wavHeader(total))
                var done = 0L
                while (true) {
                    val read = pcm.readSamples(samples)
                    if (read <= 0) break
                    // Each sample becomes two little-endian bytes, the byte order the .wav format
                    // uses.
                    val bytes = ByteBuffer.allocate(read * 2).order(ByteOrder.LITTLE_ENDIAN)
                    for (i in 0 until read) bytes.putShort(samples[i])
                    out.write(bytes.array())
                    done += read
                    // After the first read of a 10 s clip, progress is 44100 * 100 / 441000 = 10.
                    progress = (done * 100 / total).toInt()
                    // One update is posted per read, so a 60 s clip posts 60.
                    handler.post(AudioProgressUpdater(activity, progressDialog))
                }
                out.close()
                pcm.close()
                val preferences = PreferenceManager.getDefaultSharedPreferences(activity)
                handler.post(AudioSaveFinisher(activity, progressDialog, wavFile, preferences, wavFile, onDone))
            } catch (e: Exception) {
                exception = e
                // Any failure while reading or writing ends the loop here and is reported through
                // the main thread.
                handler.post(AudioErrorHandler(activity))
            }
        }

        private fun wavHeader(samples: Long): ByteArray {
            // Two bytes per sample: 441000 samples give 882000 data bytes, a RIFF size of 882036
            // and an 882044-byte file.
            val dataBytes = (samples * 2).toInt()
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            header.put("RIFF".toByteArray())
            // The RIFF size counts everything after its own field: the remaining 36 header bytes
            // plus the data.
            header.putInt(36 + dataBytes)
            header.put("WAVE".toByteArray())
            header.put("fmt ".toByteArray())
            header.putInt(16)                  // fmt chunk size
            header.putShort(1)                 // PCM
            header.putShort(1)                 // mono
            header.putInt(SAMPLE_RATE)
            header.putInt(SAMPLE_RATE * 2)     // byte rate
            header.putShort(2)                 // block align
            header.putShort(16)                // bits per sample
            header.put("data".toByteArray())
            header.putInt(dataBytes)
            return header.array()
        }
    }

    companion object {
        private const val SAMPLE_RATE = 44100
        // 100 ms of samples per read.
        private const val BUFFER_SIZE = SAMPLE_RATE / 10
    }
}
