/*
 * On click, sets isSynced on the Task and rearranges the reminder dialog. It resets the date label
 * to the select_date string, hides rb_date_time, and shows ll_fab_days and rg_reminder.
 */
package app.ui.listeners

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.resource.ids.ViewIds
import app.model.Task
import com.ralrovo.notesreminder.R

class ReminderModeClickListener(
    private val activity: BaseActivity,
    private val reminderSettings: Task,
    private val dialogView: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The Task is held by reference, so the flag is set on the caller's object. Nothing here
        // clears it, so repeated clicks leave it true.
        reminderSettings.isSynced = true
        val tvSelectDate = dialogView.findViewById<TextView>(ViewIds.tv_select_date)
        tvSelectDate.text = activity.resources.getString(R.string.select_date)
        val rbDateTime = dialogView.findViewById<RadioButton>(ViewIds.rb_date_time)
        rbDateTime.visibility = View.GONE
        val llFabDays = dialogView.findViewById<LinearLayout>(ViewIds.ll_fab_days)
        llFabDays.visibility = View.VISIBLE
        val rgReminder = dialogView.findViewById<RadioGroup>(ViewIds.rg_reminder)
        rgReminder.visibility = View.VISIBLE
    }
}
