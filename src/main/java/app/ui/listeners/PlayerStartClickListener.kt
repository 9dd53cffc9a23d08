/*
 * Pauses playback first and then runs the activity's nextTrackRunnable directly on the click
 * thread, so the runnable starts only after pausePlayback has returned.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.PlayerActivity

/**
 * The delete button of the player: pauses playback, then asks to confirm the delete.
 */
class PlayerStartClickListener(private val activity: PlayerActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.pausePlayback()
        activity.nextTrackRunnable.run()
    }
}
