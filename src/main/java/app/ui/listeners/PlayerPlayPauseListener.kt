/*
 * Toggles playback of activity.mediaPlayer and marks the clicked view selected while playing and
 * unselected while paused.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.PlayerActivity

class PlayerPlayPauseListener(
    private val activity: PlayerActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // mediaPlayer must be non-null here, or the !! throws.
        if (activity.mediaPlayer!!.isPlaying) {
            activity.mediaPlayer?.apply {
                pause()
                v.isSelected = false
            }
        } else {
            activity.mediaPlayer?.apply {
                start()
                v.isSelected = true
            }
        }
    }
}
