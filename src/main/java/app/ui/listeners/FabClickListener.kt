/*
 * Opens a text note on the FAB activity whenever the bound view is clicked.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.FABActivity

class FabClickListener(private val activity: FABActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.openTextNote()
    }
}
