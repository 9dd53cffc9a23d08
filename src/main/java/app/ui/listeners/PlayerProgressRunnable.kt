package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.PlayerActivity

class PlayerProgressRunnable(private val activity: PlayerActivity) : Runnable {

    /**
     * This reschedules itself every 100 ms, so it keeps running until it is removed from
     * activity.handler.
     */
    override fun run() {
        val totalTime = activity.mediaPlayer!!.duration.toLong()
        val currentTime = activity.mediaPlayer!!.currentPosition.toLong()

        activity.totalTimeView.text = "" + activity.timeUtils.formatTime(totalTime)
        activity.currentTimeView.text = "" + activity.timeUtils.formatTime(currentTime)
        val progress = activity.timeUtils.calcProgress(currentTime, totalTime)
        activity.seekBar.progress = progress

        // Repeat the runnable code again here
        activity.handler.postDelayed(this, 100)
    }
}
