package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.PlayerActivity

class PlayerProgressRunnable(private val activity: PlayerActivity) : Runnable {

    /**
     * This reschedules itself every 100 ms, so it keeps running until it is removed from
     * activity.mHandler.
     */
    override fun run() {
        val totalTime = activity.mediaPlayer!!.duration.toLong()
        val currentTime = activity.mediaPlayer!!.currentPosition.toLong()

        activity.songTotalDurationLabel.text = "" + activity.utils.formatDuration(totalTime)
        activity.songCurrentDurationLabel.text = "" + activity.utils.formatDuration(currentTime)
        val progress = activity.utils.progressPercent(currentTime, totalTime)
        activity.songProgressBar.progress = progress

        // Repeat the runnable code again here
        activity.mHandler.postDelayed(this, 100)
    }
}
