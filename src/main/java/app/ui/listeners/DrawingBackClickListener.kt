/*
 * Holds only the activity and passes each click to its back handling, so any change there applies
 * to the icon as well.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.DrawingActivity

/**
 * Toolbar back icon of the drawing screen: takes the same path as the back key, so unsaved
 * changes still raise the save prompt.
 */
class DrawingBackClickListener(private val activity: DrawingActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
