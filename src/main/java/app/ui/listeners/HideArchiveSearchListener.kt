/*
 * Filters the hide/archive list as the search text changes. When navigationType is 3, the text
 * goes to the single adapter's filter. Otherwise it goes to the pager adapter, which searches
 * notes when the current page is a FeatureFragment2 and tasks for any other page.
 */
package app.ui.listeners

import androidx.appcompat.widget.SearchView
import app.notes.feature.FeatureFragment2
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity

class HideArchiveSearchListener(private val activity: HideArchiveActivity) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(p0: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(p0: String?): Boolean {
        if (activity.navigationType == 3) {
            if (activity.selectionFragment != null) {
                // The query must be non-null here, or the !! throws.
                activity.selectionFragment!!.filter.filter(p0!!)
            }
        } else {
            if (activity.pagerAdapter!!.getItem(activity.viewPager.currentItem) is FeatureFragment2) {
                activity.pagerAdapter!!.searchNotes(p0)
            } else {
                activity.pagerAdapter!!.searchTasks(p0)
            }
        }
        return true
    }
}
