/*
 * Close handler for the search view. It runs MainActivity's back handling, and returning false
 * lets SearchView also carry out its own default close behavior.
 */
package app.ui.listeners

import androidx.appcompat.widget.SearchView
import com.ralrovo.notesreminder.views.activity.MainActivity

class SearchCloseListener(
    private val mainActivity: MainActivity
) : SearchView.OnCloseListener {

    override fun onClose(): Boolean {
        mainActivity.onBackPressed()
        return false
    }
}
