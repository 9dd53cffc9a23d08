/*
 * Handles the add button on the main screen's pager. On a NoteFragment page it flips fabShown,
 * rotates the clicked view and shows or hides rl and ll. On any other page it opens a new task and
 * logs an event.
 */
package app.ui.listeners

import android.view.View
import app.notes.feature.NoteFragment
import app.notes.util.AnalyticsLogger
import app.notes.util.ViewAnimationUtils as ViewAnimations
import com.ralrovo.notesreminder.views.activity.MainActivity

class TaskAddClickListener(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Throws if the pager adapter is still null; the fragment is taken from the pager's
        // current index.
        val adapter = activity.pagerAdapter!!
        val viewPager = activity.viewPager

        val adapterItem = adapter.getItem(viewPager.currentItem)
        if (adapterItem is NoteFragment) {
            // The flag is flipped first, so the rotation and visibility steps below use its new
            // value.
            activity.fabShown = !activity.fabShown
            // A null clicked view throws here, but only on a note page.
            ViewAnimations.rotateView(v!!, activity.fabShown)

            if (activity.fabShown) {
                activity.rl.visibility = View.VISIBLE
                ViewAnimations.fadeIn(activity.ll)
            } else {
                activity.rl.visibility = View.GONE
                ViewAnimations.fadeOut(activity.ll)
            }
        } else {
            activity.openMainTask(false)
            AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_AddNew")
        }
    }
}
