/*
 * Forwards each click to PlayerActivity.playNext without checking the player state.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.PlayerActivity

class PlayerForwardListener(private val activity: PlayerActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.playNext()
    }
}
