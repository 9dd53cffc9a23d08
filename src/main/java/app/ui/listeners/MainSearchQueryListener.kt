/*
 * Search field listener of MainActivity that sends each text change to the pager adapter. A
 * NoteFragment page filters notes, and any other page filters tasks.
 */
package app.ui.listeners

import androidx.appcompat.widget.SearchView
import app.notes.feature.NoteFragment
import com.ralrovo.notesreminder.views.activity.MainActivity

/**
 * Filters the list of the tab that is showing while the main screen's search field is open. Same
 * shape as HideArchiveSearchListener.
 */
class MainSearchQueryListener(private val activity: MainActivity) : SearchView.OnQueryTextListener {

    /**
     * Returning false leaves submit to SearchView's default handling; filtering runs on each
     * change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The page at the current pager position decides. pagerAdapter must be set before typing
        // starts.
        if (activity.pagerAdapter!!.getItem(activity.viewPager.currentItem) is NoteFragment) {
            activity.pagerAdapter!!.filterNotes(newText)
        } else {
            activity.pagerAdapter!!.filterTasks(newText)
        }
        // Returning true marks the change as handled.
        return true
    }
}
