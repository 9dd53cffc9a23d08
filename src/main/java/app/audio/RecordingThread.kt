/*
 * Captures microphone audio with AudioRecord on a background thread and appends it as PCM samples
 * to a PcmFile, starting at a given sample offset. The run method raises its own priority, sizes
 * the recorder buffer and then loops: each pass reads into a reused short array, writes the block
 * and passes it to the recording screen's listener when there is one. The loop ends when the
 * thread is interrupted or a read returns nothing. On every exit path the file is closed, the
 * recorder released and RecordingService.finishRecording called.
 */
package app.audio

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Process
import android.preference.PreferenceManager
import android.util.Log
import com.ralrovo.notesreminder.recording.RecordingService
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity
import kotlin.math.max

/**
 * position is a sample offset: the file is opened there, and it grows by each written block's
 * sample count.
 */
class RecordingThread(context: Context, source: Int, sampleRate: Int, position: Long, bufferLength: Int, bufferSize: Int) : Thread() {
    private val TAG = RecordingThread::class.java.simpleName
    /**
     * Held only while the sample array is checked or replaced.
     */
    private val lock = Object()

    private val storage: AudioRecorderHelper
    private val mContext:Context
    // The recording screen's callback; the service's thread has none.
    private val listener = (context as? AudioRecordingActivity)?.listener

    private var source:Int = 0
    private var sampleRate:Int=0
    private var position:Long=0
    private var bufferLength:Int=0
    private var bufferSize:Int=0

    init {
        println("<<<checking RecordingThread.RecordingThread")
        storage = AudioRecorderHelper(context)
        mContext = context

        this.source = source
        this.position = position
        this.sampleRate = sampleRate
        this.bufferLength = bufferLength
        this.bufferSize = bufferLength
        println("RecordingThread.RecordingThread "+source+" "+sampleRate+" "+position+" "+bufferLength+" "+bufferSize)

    }
    override fun run(){

        println("<<<checking RecordingThread.run")

        // A failed priority change is only logged, and recording goes on.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO)
        if (Process.getThreadPriority(Process.myTid()) != Process.THREAD_PRIORITY_URGENT_AUDIO) {
            Log.e(TAG, "Unable to set Thread Priority " + Process.THREAD_PRIORITY_URGENT_AUDIO)
        }

        var record: AudioRecord? = null
        var file: PcmFile? = null

        try{

            file = PcmFile(storage.getRecordingFile())

            // Writing resumes at position, so earlier samples in the file are kept.
            file!!.openOutput(position)

            val minSize =  AudioRecord.getMinBufferSize(sampleRate, PcmFile.channelConfig, PcmFile.audioEncoding)

            if (minSize <= 0) {
                throw java.lang.RuntimeException("Unable to initialize AudioRecord: Bad audio values")
            }

            val defSharedPref = PreferenceManager.getDefaultSharedPreferences(mContext)
            val encoding = defSharedPref.getString("encoding", "wav")
            // One second of samples, doubled for stereo; for example, 44100 Hz mono gives 44100,
            // raised to minSize if that is larger.
            var min = sampleRate * if (PcmFile.channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2

            min = max(min, minSize)
            println("RecordingThread.run1 "+min)
            // For example, 11025 Hz mono with a smaller minSize gives 11025, which falls in this
            // range and becomes 16000.
            if (encoding == "wav" && min >= 11_000 && min < 12_000) {
                // WAV recording uses a larger buffer for sizes in this range
                min = 16_000
            }
            println("RecordingThread.run2 "+min)
            // init audio source
            record = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                sampleRate,
                PcmFile.channelConfig,
                PcmFile.audioEncoding,
                min
            )

            if (record!!.state != AudioRecord.STATE_INITIALIZED) {
                throw java.lang.RuntimeException("Unable to initialize AudioRecord")
            }

            var start = System.currentTimeMillis()
            var shouldMeasure: Boolean
            var readTotal = 0
            // One second's worth of samples, the same formula as the first value of min.
            val timeout =
                sampleRate * 1 * if (PcmFile.channelConfig == AudioFormat.CHANNEL_IN_MONO) 1 else 2

            var samples: ShortArray? = null

            record!!.startRecording()

            shouldMeasure = false
            while (!Thread.currentThread().isInterrupted) {

                println("RecordingThread.RecordingThread  "+sampleRate+" "+position+" "+bufferLength+" "+bufferSize)

                println("RecordingThread.run in while ")

                val shorts = synchronized(lock) {
                    println("RecordingThread.run in while inside1 ")
                    // A new array is made only when none exists or bufferSize no longer matches;
                    // otherwise the same array is reused on every pass.
                    if (samples == null || samples!!.size != bufferSize) {
                        println("RecordingThread.run in while inside2 ")
                        samples = ShortArray(bufferSize)
                    }
                    samples!!
                }

                var read = record!!.read(shorts, 0, shorts.size)

                println("RecordingThread.run in while- "+read)

                // Zero or a negative error code ends the loop; the finally block still runs.
                if (read <= 0) {
                    break
                }

                val end = System.currentTimeMillis()

                // Samples expected from elapsed wall time; for example, 20 ms at 44100 Hz gives
                // 882.
                val size =
                    (end - start) * sampleRate / 1000
                val count = read
                // count keeps the short count for writing, while read becomes frames for position
                // and the listener.
                if (PcmFile.channelConfig != AudioFormat.CHANNEL_IN_MONO) read /= 2
                println("RecordingThread.run in while1 "+shouldMeasure)
                // The first block is written only if enough time has passed to cover it; after
                // that shouldMeasure stays true, so every later block is written.
                if (shouldMeasure || size >= read) {
                    println("RecordingThread.run in while2 ")
                    // A partial read is trimmed so that only filled samples reach the file.
                    file!!.writeSamples(if (count == shorts.size) shorts else shorts.copyOf(count))
                    position += read.toLong()
                    readTotal += read
                    listener?.onSamples(shorts, read, position, sampleRate)

                    // readTotal is kept below one second's worth by subtracting timeout.
                    if (readTotal > timeout) {
                        val now = position
                        readTotal -= timeout
                    }

                    shouldMeasure = true
                }

                // start advances even when a block was skipped, so size measures only the last
                // interval.
                start = end
            }
        }  catch (e: RuntimeException) {
            println("RecordingThread.run exception "+e)
            e.printStackTrace()
            listener?.onError(e)
        } finally {
            file?.close()
            record?.release()
            RecordingService.finishRecording(mContext)
        }
    }

    /**
     * Ends the read loop and waits until the file is closed, so the samples are complete on return.
     */
    fun stopRecording() {
        // The flag is checked only at the top of each pass, so the current read and write finish
        // first.
        interrupt()
        join()
    }

}
