/*
 * A tap runs the player screen's own onBackPressed, so the on-screen button and the system back
 * share one handling path.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.PlayerActivity

/**
 * Acts like the system back action by delegating to onBackPressed.
 */
class PlayerBackClickListener(private val activity: PlayerActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
