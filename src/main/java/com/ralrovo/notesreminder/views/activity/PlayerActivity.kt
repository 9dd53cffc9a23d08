/*
 * Plays a set of recorded audio files handed over in intent extras, starting at a selected one.
 * initViews binds the views and builds the shared mediaPlayer. It then calls scanAudioFiles, which
 * fills audioFiles and a parallel audioDurations list and finds currentIndex, before playTrack
 * starts that file. progressRunnable is posted on mHandler DELAY_TIME ms after playTrack or a
 * seek, and the seek bar works on a 0–100 scale. Button listeners are separate classes that
 * receive this activity; playNext, playPrevious and pausePlayback act by changing currentIndex or
 * pausing the single mediaPlayer.
 */
package com.ralrovo.notesreminder.views.activity

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.create
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ralrovo.notesreminder.R
import app.audio.AudioRecorderHelper
import app.notes.util.FileUtils
import app.notes.util.TimeUtils
import app.ui.listeners.BaseActivity
import app.ui.listeners.ConfirmDeleteRecordingRunnable
import app.ui.listeners.PlayerBackClickListener
import app.ui.listeners.PlayerForwardListener
import app.ui.listeners.PlayerPlayPauseListener
import app.ui.listeners.PlayerProgressRunnable
import app.ui.listeners.PlayerRewindListener
import app.ui.listeners.PlayerStartClickListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class PlayerActivity : BaseActivity(), SeekBar.OnSeekBarChangeListener, OnCompletionListener {

    private lateinit var recordingPrevious: ImageView
    private lateinit var recordingNext: ImageView
    lateinit var songCurrentDurationLabel: TextView
    lateinit var songTotalDurationLabel: TextView


    private lateinit var recordingPause: ImageButton
    lateinit var songProgressBar: SeekBar

    /**
     * Read from the PARAM_FROM_PLAYER_TTS extra in scanAudioFiles. When true, only the selected
     * path is loaded and the next and previous buttons get no listeners.
     */
    var isTts = false

    /**
     * Nullable, but created in initViews; every method except pausePlayback dereferences it with
     * !!, so they must not run before initViews.
     */
    var mediaPlayer: MediaPlayer? = null

    private var storage: AudioRecorderHelper? = null

    lateinit var utils: TimeUtils
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so posted
     * runnables run there.
     */
    val mHandler = Handler()

    val audioFiles = mutableListOf<File>()
    /**
     * Duration in milliseconds for the audioFiles entry at the same index. In TTS mode it stays
     * empty when the file cannot be opened, which playTrack checks before indexing it.
     */
    private val audioDurations = ArrayList<Int>()
    /**
     * Stays -1 until the scan finds the selected path. initViews passes it to playTrack, which
     * plays nothing while it is -1.
     */
    var currentIndex = -1

    private val progressRunnable: Runnable = PlayerProgressRunnable(this)
    val nextTrackRunnable: Runnable = ConfirmDeleteRecordingRunnable(this)


    override fun initBinding() {
        setContentView(R.layout.activity_player)
    }


    override fun onCompletion(mp: MediaPlayer?) {
        recordingPause.isSelected = false
    }

    override fun initViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(PlayerBackClickListener(this))
        // All player buttons
        songCurrentDurationLabel = findViewById(R.id.recording_player_start)
        songTotalDurationLabel = findViewById(R.id.recording_player_end)

        songProgressBar = findViewById(R.id.recording_player_seek)


        recordingPause = findViewById(R.id.recording_player_play)

        recordingNext = findViewById(R.id.recording_next)
        recordingPrevious = findViewById(R.id.recording_previous)

        // Created before the completion listener registration and playTrack below, both of which
        // dereference it.
        mediaPlayer = MediaPlayer()
        utils = TimeUtils()
        storage = AudioRecorderHelper(this)
        // Must come after the findViewById calls for recordingNext and recordingPrevious, which
        // scanAudioFiles tints and wires, and before playTrack, which needs currentIndex.
        scanAudioFiles()

        songProgressBar.setOnSeekBarChangeListener(this)
        mediaPlayer!!.setOnCompletionListener(this)

        playTrack(currentIndex)


        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(
            PlayerStartClickListener(
                this
            )
        )
        recordingPause.setOnClickListener(
            PlayerPlayPauseListener(
                this
            )
        )

        findViewById<LinearLayout>(R.id.ll_ads_banner).addView(adView)
    }


    /**
     * reset() returns the player to the Idle state, which setDataSource requires even after an
     * earlier track. prepare() runs synchronously on the calling thread. On failure the error is
     * only logged, and the button and progress bar keep their old state. Nothing happens when the
     * index is not in the list, including when the list is empty.
     */
    @SuppressLint("SimpleDateFormat")
    private fun playTrack(index: Int) {

        if (index in audioFiles.indices) {
            val sdf = SimpleDateFormat("dd/MM/yyyy | hh.mm aaa")
            val sdf_time = SimpleDateFormat("hh:mm aaa")
            val date = sdf.format(Date(audioFiles[index].lastModified()))
            val time = sdf_time.format(Date(audioFiles[index].lastModified()))
            findViewById<TextView>(R.id.audio_name).text = audioFiles[index].name
            findViewById<TextView>(R.id.audio_time).text = date
            // Valid only because both lists are filled in step, so index selects the duration of
            // the same file.
            if (audioDurations.isNotEmpty()) {
                findViewById<TextView>(R.id.audio_size).text =
                    FileUtils.formatDuration(this,audioDurations[index].toLong()) + " | " + FileUtils.formatFileSize(this,audioFiles[index].length())
            }

            try {
                mediaPlayer!!.reset()
                mediaPlayer!!.setDataSource(audioFiles[index].absolutePath)
                mediaPlayer!!.prepare()

                mediaPlayer!!.start()

                // Changing Button Image to pause image
                recordingPause.isSelected = true

                // set Progress bar values
                songProgressBar.progress = 0
                // Progress is a percentage of the track; onStopTrackingTouch turns it back into a
                // position through utils.scaledPercent.
                songProgressBar.max = 100
                // Schedules the first progress update DELAY_TIME ms after playback starts.
                scheduleProgressUpdate()
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    private fun scanAudioFiles() {
        audioFiles.clear()
        audioDurations.clear()
        // The extra is required even in TTS mode, because this cast and dirFiles.size run first; a
        // missing extra makes the cast to a non-null type throw.
        val dirFiles = intent.getSerializableExtra("PARAM_FROM_PLAYER") as MutableList<String>

        val selectedPath = intent.getStringExtra("PARAM_FROM_PLAY_AUDIO_PATH")
        isTts = intent.getBooleanExtra(
            "PARAM_FROM_PLAYER_TTS",
            false
        )

        System.out.println("PlayerActivity.scan " + dirFiles.size + " " + selectedPath + " " + isTts)
        if (!isTts) {
            if (dirFiles.size > 0) {
                for (fil in dirFiles) {
                    val file = File(fil)
                    if (file.isFile) {
                        // create prepares the file only to read its duration and is released right
                        // away. Files it cannot open are logged and skipped, which keeps
                        // audioFiles and audioDurations at the same length.
                        val mp: MediaPlayer? = create(this, Uri.fromFile(file))
                        if (mp != null) {
                            val duration = mp.duration
                            mp.release()
                            audioFiles.add(file)
                            audioDurations.add(duration)
                        } else Log.e("", file.toString())
                    }
                }

                // File equality compares paths, so indexOf gives the first entry with the selected
                // path. If the path is not among the playable files, currentIndex keeps its
                // earlier value, -1 on the first scan, and playTrack then plays nothing.
                for (file1 in audioFiles) {
                    if (selectedPath == file1.absolutePath) {
                        currentIndex = audioFiles.indexOf(file1)
                        System.out.println("<<<PlayerActivity.scan " + currentIndex + " " + file1.path)
                    }
                }
                // Counts the paths passed in, not the playable files kept, so two paths of which
                // one is skipped still enable next and previous.
                if (dirFiles.size > 1) {

                    recordingNext.setColorFilter(
                        ContextCompat.getColor(this, R.color.green),
                        PorterDuff.Mode.SRC_IN
                    )
                    recordingPrevious.setColorFilter(
                        ContextCompat.getColor(this, R.color.green),
                        PorterDuff.Mode.SRC_IN
                    )
                    recordingPrevious.setOnClickListener(
                        PlayerRewindListener(
                            this
                        )
                    )
                    recordingNext.setOnClickListener(
                        PlayerForwardListener(
                            this
                        )
                    )
                }
            }
        } else {
            // The selected file is added even if create fails, so currentIndex is always 0 here,
            // while audioDurations stays empty in that case.
            val file = File(selectedPath)
            val mp: MediaPlayer? = create(this, Uri.fromFile(file))
            audioFiles.add(file)
            currentIndex = audioFiles.indexOf(file)
            if (mp != null) {
                val duration = mp.duration
                mp.release()
                audioDurations.add(duration)
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromTouch: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Stops the scheduled update while the user drags the thumb.
        mHandler.removeCallbacks(progressRunnable)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Clears any pending post before rescheduling below, so only one update is queued after a
        // seek.
        mHandler.removeCallbacks(progressRunnable)
        val totalDuration = mediaPlayer!!.duration
        // Converts the 0–100 progress and the track duration into the millisecond position passed
        // to seekTo.
        val currentPosition = utils.scaledPercent(seekBar.progress, totalDuration)
        mediaPlayer!!.seekTo(currentPosition)
        scheduleProgressUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the pending update before release, so no queued update runs against the released
        // player.
        mHandler.removeCallbacks(progressRunnable)
        mediaPlayer!!.release()
    }

    override fun onPause() {
        super.onPause()
        // Playback is only paused here; nothing restarts it on resume.
        pausePlayback()
    }

    fun pausePlayback() {
        if (mediaPlayer != null) {
            // Acts only while playing, and clears the button's selected state just as onCompletion
            // does.
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
                recordingPause.isSelected = false
            }
        }
    }

    fun playNext() {
        // Wraps around: with 3 files, index 2 becomes 0. With an empty list, -1 < -1 is false, so
        // the index becomes 0 and playTrack plays nothing.
        currentIndex = if (currentIndex < audioFiles.size - 1) {
            currentIndex + 1
        } else {
            0
        }
        playTrack(currentIndex)
    }

    fun playPrevious() {
        // Wraps backwards: with 3 files, index 0 becomes 2. With an empty list it becomes -1,
        // which playTrack ignores.
        currentIndex = if (currentIndex > 0) {
            currentIndex - 1
        } else {
            audioFiles.size - 1
        }
        playTrack(currentIndex)
    }

    fun scheduleProgressUpdate() {
        // Posts progressRunnable once per call; onStopTrackingTouch removes any earlier post
        // before calling this.
        mHandler.postDelayed(progressRunnable, DELAY_TIME.toLong())
    }


    companion object {
        private const val DELAY_TIME = 100

    }
}
