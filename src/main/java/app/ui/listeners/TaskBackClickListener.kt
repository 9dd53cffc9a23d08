/*
 * Forwards a click on its view to onBackPressed on the MainTaskActivity supplied at construction.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskBackClickListener(private val activity: MainTaskActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
