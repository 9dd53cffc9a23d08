package app.ui.listeners

import android.view.MenuItem
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity

class HideArchiveMenuListener(private val activity: HideArchiveActivity) : MenuItem.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The click counts as handled only when displayTagDialog returns true.
        return activity.displayTagDialog()
    }
}
