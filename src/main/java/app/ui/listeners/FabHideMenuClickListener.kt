/*
 * Forwards a click on its view to openAudioNote on the FABActivity supplied at construction.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.FABActivity

class FabHideMenuClickListener(private val activity: FABActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.openAudioNote()
    }
}
