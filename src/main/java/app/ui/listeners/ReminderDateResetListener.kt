/*
 * Resets the reminder dialog to its undated state: the date label goes back to the select_date
 * string, the date-time summary is hidden, and the weekday row and reminder radio group are shown
 * again.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.model.Note
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class ReminderDateResetListener(
    private val activity: BaseActivity,
    private val reminderHelper: Note,
    private val dialogView: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        // As part of the reset, isSynced on the passed Note is set to true.
        reminderHelper.isSynced = true
        dialogView.findViewById<TextView>(ViewIds.tv_select_date)
            .text = activity.resources.getString(R.string.select_date)
        dialogView.findViewById<RadioButton>(ViewIds.rb_date_time).visibility =
                View.GONE
        dialogView.findViewById<LinearLayout>(ViewIds.ll_fab_days).visibility =
                View.VISIBLE
        dialogView.findViewById<RadioGroup>(ViewIds.rg_reminder).visibility =
                View.VISIBLE
    }
}
