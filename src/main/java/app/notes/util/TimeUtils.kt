/*
 * Turns millisecond media positions into display text and percentages.
 */
package app.notes.util

class TimeUtils {
    /**
     * For example, 3_725_000 gives "1:2:05" and 65_000 gives "1:05"; only the seconds are
     * zero-padded.
     */
    fun formatDuration(millis: Long): String {
        var duration = ""
        val hrs = (millis / (1000 * 60 * 60)).toInt()
        val min = (millis % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val sec = (millis % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        if (hrs > 0) duration = hrs.toString() + ":"
        duration = duration + min + ":" + if (sec < 10) "0$sec" else "$sec"
        return duration
    }

    fun progressPercent(progress: Long, maxDurationMillis: Long): Int {
        // Both values are cut to whole seconds first: 30_500 of 120_900 becomes 30/120, which
        // gives 25.
        return ((progress / 1000).toDouble() / (maxDurationMillis / 1000).toDouble() * 100).toInt()
    }

    fun scaledPercent(percent: Int, maxDurationMillis: Int): Int {
        // Works the other way: 25 percent of 120_900 gives 30 whole seconds, returned as 30000.
        return ((percent / 100.toDouble()) * (maxDurationMillis / 1000)).toInt() * 1000
    }
}
