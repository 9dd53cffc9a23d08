package app.ui.listeners

import app.notes.util.StateHolder
import com.ralrovo.notesreminder.views.activity.MainActivity

/**
 * Passes the current state to the pager adapter when it changes.
 */
class MainStateChangeListener(
    private val activity: MainActivity
) : StateHolder.StateListener {

    override fun onStateChanged() {
        val state = StateHolder.getInstance().getState()
        println("Alex MAinActivity.stateChanged " + state)
        // The pager adapter must exist before any state change arrives, or the !! throws
        // NullPointerException.
        MainActivity.getPagerAdapterFromActivity(activity)!!.setEditMode(state)
    }
}
