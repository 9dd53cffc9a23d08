/*
 * Toggles the task's starred flag on click, recolours the star icon, and logs an analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskStarClickListener(private val activity: MainTaskActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!activity.starred) {
            // A starred task takes tagColor when hasTag is set, else colorPrimaryDark. Unstarring
            // resets the icon to colorAccent.
            if (activity.hasTag) {
                activity.star.setColorFilter(activity.tagColor)
            } else {
                activity.star.setColorFilter(activity.resources.getColor(R.color.colorPrimaryDark))
            }
            activity.starred = true
        } else {
            activity.starred = false
            activity.star.setColorFilter(activity.resources.getColor(R.color.colorAccent))
        }
        AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_Star")
    }
}
