/*
 * Handles the task screen's popup menu. Copy puts the note text on the clipboard, reminder opens
 * the reminder dialog, star toggles the starred state and its tint, and tag opens the tag dialog
 * with the current tag. Each handled item logs an analytics event.
 */
package app.ui.listeners

import android.view.MenuItem
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class TaskMenuItemListener(private val activity: MainTaskActivity) : androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // handle menu item clicks
        when (item!!.itemId) {

            R.id.menu_copy -> {
                val text = MainTaskActivity.getTextNote(activity).text.toString()
                FileUtils.copyToClipboard(activity, text)
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_CopyClick")
            }

            R.id.menu_reminder -> {
                // Only reminder and star mark the task changed; copy and tag leave the flag alone.
                MainTaskActivity.setChanged(activity, true)
                activity.showTaskReminderDialog(activity, MainTaskActivity.getTaskModel(activity), MainTaskActivity.getReminder(activity), MainTaskActivity.getTextNoteTimer(activity))
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_Reminder")
            }

            R.id.menu_star -> {
                MainTaskActivity.setChanged(activity, true)
                if (!MainTaskActivity.isStarred(activity)) {
                    // When starring, the star takes the tag's color if a tag is set, otherwise
                    // colorPrimaryDark; unstarring resets it to colorAccent.
                    if (MainTaskActivity.hasTagSet(activity)) {
                        MainTaskActivity.getStar(activity).setColorFilter(MainTaskActivity.getTagColor(activity))
                    } else {
                        MainTaskActivity.getStar(activity).setColorFilter(activity.resources.getColor(R.color.colorPrimaryDark))
                    }
                    MainTaskActivity.setStarred(activity, true)
                } else {
                    MainTaskActivity.setStarred(activity, false)
                    MainTaskActivity.getStar(activity).setColorFilter(activity.resources.getColor(R.color.colorAccent))
                }
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_Star")
            }

            R.id.menu_tag -> {
                activity.showTagDialog(MainTaskActivity.getTextNoteTag(activity).text.toString())
                AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_Bookmark")
            }
        }
        // Reports the click as consumed for every item.
        return true
    }
}
