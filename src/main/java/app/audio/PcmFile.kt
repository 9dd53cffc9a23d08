/*
 * Stores audio as 2-byte big-endian samples in one file, so the file's byte length sets the sample
 * count. Writing runs openOutput, which cuts the file to a sample count and appends after it, then
 * writeSample or writeSamples, then close. Reading runs openInput or open to size the shared byte
 * buffer and open a stream, then readSamples repeatedly, then close. The companion converts
 * between sample and byte counts and rates a block of samples as RMS or as decibels below full
 * scale.
 */
package app.audio

import android.media.AudioFormat
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

// Reads and writes raw big-endian 16-bit PCM samples in a file.
class PcmFile(private val file: File) {

    /**
     * Staging area for readSamples; its size, set by openInput or open, caps how many bytes one
     * read returns.
     */
    private var buffer: ByteArray? = null

    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    companion object {

        val bytesPerSampleValue: Int get() = BYTES_PER_SAMPLE
        val maxBufferSizeValue: Int get() = MAX_BUFFER_SIZE
        val minBufferSizeValue: Int get() = MIN_BUFFER_SIZE
        val maxSecondsValue: Int get() = MAX_SECONDS

        // The samples are 16-bit (BYTES_PER_SAMPLE) mono, as RecordingThread records them.
        val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO
        val audioEncoding: Int = AudioFormat.ENCODING_PCM_16BIT

        private var BYTES_PER_SAMPLE = 2
        private var MAX_BUFFER_SIZE = 16
        private var MIN_BUFFER_SIZE = 20
        private var MAX_SECONDS = 90

        fun toBytes(samples: Long): Long {
            // With two bytes per sample, 10 samples give 20 bytes.
            return samples * if (bytesPerSampleValue == 2) 2 else 1
        }

        fun toSamples(bytes: Long): Long {
            // Integer division drops a trailing odd byte, so 9 bytes give 4 samples.
            return bytes / if (bytesPerSampleValue == 2) 2 else 1
        }

        fun computeRms(buffer: ShortArray, offset: Int, length: Int): Double {
            var sum = 0.0
            for (i in offset until offset + length) {
                // Multiplying by a Double widens the product, so even -32768 squared adds without
                // Short or Int overflow.
                sum += buffer[i] * buffer[i].toDouble()
            }

            // A length of 0 divides 0.0 by 0 and yields NaN.
            return Math.sqrt(sum / length)
        }

        fun computeDecibels(buffer: ShortArray, offset: Int, length: Int): Double {
            return toDecibels(computeRms(buffer, offset, length))
        }

        // Level relative to the full 16-bit scale.
        fun toDecibels(rms: Double): Double {
            // An RMS of 32767 gives 0 dB, a tenth of that about -20 dB, and silence gives negative
            // infinity.
            return 20 * Math.log10(rms / Short.MAX_VALUE)
        }
    }

    fun openOutput(samples: Long) {
        // Cutting first makes the append stream write right after the kept samples:
        // openOutput(100) keeps the first 200 bytes, and FileChannel.truncate leaves an already
        // shorter file unchanged.
        truncateTo(samples)
        try {
            outputStream = BufferedOutputStream(FileOutputStream(file, true))
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }

    fun truncateTo(samples: Long) {
        try {
            val channel = FileOutputStream(file, true).channel
            channel.truncate(toBytes(samples))
            channel.close()
        } catch (e1: IOException) {
            throw RuntimeException(e1)
        }

    }

    fun writeSamples(samples: ShortArray) {

        for (sample in samples) {
            writeSample(sample)
        }

    }

    fun writeSample(sample: Short) {
        try {
            // The high byte goes first, matching the order readSamples decodes.
            val buffer = ByteBuffer.allocate(2)
            buffer.order(ByteOrder.BIG_ENDIAN)
            buffer.putShort(sample)
            // Only openOutput sets outputStream, so calling this earlier throws a
            // NullPointerException.
            outputStream!!.write(buffer.array(), 0, buffer.limit())
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }

    fun openInput(offsetSamples: Long, sampleCount: Int) {
        try {
            buffer = ByteArray(toBytes(sampleCount.toLong()).toInt())
            inputStream = FileInputStream(file)
            // The offset is skipped in bytes: 1000 samples skip 2000 bytes.
            inputStream!!.skip(offsetSamples * if (BYTES_PER_SAMPLE == 2) 2 else 1)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }

    fun close() {
        try {
            // Nulling each stream after closing makes a repeated close do nothing.
            if (inputStream != null) {
                inputStream!!.close()
                inputStream = null
            }
            if (outputStream != null) {
                outputStream!!.close()
                outputStream = null
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }

    fun getSampleCount(): Long {
        return toSamples(file.length())
    }

    fun open(bookmarkTime: Int) {
        try {
            // Sizes the buffer like openInput does, but reading starts at the file's beginning and
            // failures are printed, not thrown.
            buffer = ByteArray(toBytes(bookmarkTime.toLong()).toInt())
            inputStream = FileInputStream(file)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    fun readSamples(samples: ShortArray): Int {
        try {
            // A return of -1 at end of stream, or 0, falls to the else branch.
            val result = inputStream!!.read(buffer)
            if (result > 0) {
                val shortBuffer =
                    ByteBuffer.wrap(buffer, 0, result).order(ByteOrder.BIG_ENDIAN).asShortBuffer()
                // Decodes only the bytes read, so 1024 bytes fill 512 entries and samples must
                // hold at least that many.
                shortBuffer.get(samples, 0, toSamples(result.toLong()).toInt())

                return toSamples(result.toLong()).toInt()
            } else {
                return 0
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }

    }

}
