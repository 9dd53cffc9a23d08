/*
 * Handles the drawing screen's popup menu: reminder and star mark the note's content as changed,
 * and tag opens the picker with the current tag name.
 */
package app.ui.listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.DrawingActivity

/**
 * Handles menu item clicks for reminders, tags and stars.
 */
class DrawingMenuListener(
    private val activity: DrawingActivity
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reminder -> {
                DrawingActivity.setContentChangedFlag(activity,true)
                activity.showNoteReminderDialog(activity, DrawingActivity.getNoteModel(activity), DrawingActivity.getReminderIcon(activity), null)
            }
            R.id.menu_star -> {
                DrawingActivity.setContentChangedFlag(activity,true)
                // Star toggles: when unstarred it is tinted with the note color if a tag is set,
                // else colorPrimaryDark, and the flag is set; when starred it goes back to
                // colorAccent.
                if (!DrawingActivity.isStarred(activity)) {
                    if (DrawingActivity.hasTagSet(activity)) {
                        DrawingActivity.getStarIcon(activity).setColorFilter(DrawingActivity.getNoteColor(activity))
                    } else {
                        DrawingActivity.getStarIcon(activity).setColorFilter((activity.getResources().getColor(R.color.colorPrimaryDark)))
                    }
                    DrawingActivity.setStarredFlag(activity,true)
                } else {
                    DrawingActivity.setStarredFlag(activity,false)
                    DrawingActivity.getStarIcon(activity).setColorFilter(activity.getResources().getColor(R.color.colorAccent))
                }
            }
            // Unlike the other two items, choosing a tag does not set the content-changed flag
            // here.
            R.id.menu_tag -> {
                DrawingActivity.openTagPickerStatic(activity, DrawingActivity.getTagName(activity))
            }
        }
        // true is returned for every item, including ids not matched above, so the click is always
        // reported as handled.
        return true
    }
}
