/*
 * Calls the activity's setFocusable with true, false on each click; MainTaskTitleEditClickListener
 * uses the reverse pair.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class MainTaskOpenClickListener(private val activity: MainTaskActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setFocusable(true, false)
    }
}
