/*
 * Click handler for the task screen's bullet button. When MainTaskActivity.isReminderSet returns
 * false, it runs FileUtils.toggleBulletPrefix on the note text, sets the bullet flag to true and
 * shows a toast. Otherwise it only sets the flag to false and shows a toast. Both paths log the
 * same analytics event.
 */
package app.ui.listeners

import android.view.View
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class BulletToggleClickListener(
    private val mainTaskActivity: MainTaskActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!MainTaskActivity.isReminderSet(mainTaskActivity)) {
            FileUtils.toggleBulletPrefix(MainTaskActivity.getTextNote(mainTaskActivity))
            MainTaskActivity.setBulletEnabled(mainTaskActivity, true)
            mainTaskActivity.showToast("Bullet Enabled !!")
        } else {
            MainTaskActivity.setBulletEnabled(mainTaskActivity, false)
            mainTaskActivity.showToast("Bullet Disabled !!")
        }
        AnalyticsLogger.logButtonEvent(mainTaskActivity, "AN_DashboardTasks_Border")
    }
}
