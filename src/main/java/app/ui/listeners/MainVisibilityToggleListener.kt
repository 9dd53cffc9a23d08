/*
 * Turns search mode on in MainActivity on each click; it always passes true, so a click never
 * turns it off.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainActivity

/**
 * Delegates to MainActivity.setSearchModeFromActivity.
 */
class MainVisibilityToggleListener(
    private val activity: MainActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainActivity.setSearchModeFromActivity(activity, true)
    }
}
