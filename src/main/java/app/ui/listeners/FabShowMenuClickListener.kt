/*
 * Forwards a click on its view to openSttNote on the FABActivity supplied at construction.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.FABActivity

class FabShowMenuClickListener(private val activity: FABActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openSttNote()
    }
}
