/*
 * Saves the reminder dialog into the task. A save goes ahead when a date was picked or the task is
 * in weekly mode (isSynced); otherwise a toast asks for a date. Weekly mode stores the result of
 * addWeeklyReminders in notes, and single-date mode stores one timestamp. Both then copy the
 * summary into title, tint the reminder icon, show the formatted end time and dismiss the dialog.
 */
package app.ui.listeners

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.resource.ids.ViewIds
import app.model.Task
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import com.ralrovo.notesreminder.R
import kotlin.jvm.internal.Ref

class ReminderSaveListener(private val activity: BaseActivity,
                           private val task: Task,
                           private val dialogView: View,
                           private val selectedDays: Array<Boolean>,
                           private val reminderTimes: MutableList<Long>,
                           private val hour: Ref.IntRef,
                           private val minute: Ref.IntRef,
                           private val pmFlag: Ref.IntRef,
                           private val reminderSummary: Ref.ObjectRef<String>,
                           private val year: Ref.IntRef,
                           private val month: Ref.IntRef,
                           private val dayOfMonth: Ref.IntRef,
                           private val reminderIcon: ImageView,
                           private val reminderLabel: TextView?,
                           private val dialog: AlertDialog,
                           private val repeatOnce: Ref.BooleanRef) : View.OnClickListener {
    override fun onClick(v: View) {
        val alertDate = dialogView.findViewById<TextView>(ViewIds.tv_select_date)

        // A date label still showing the select_date placeholder means no date was chosen, which
        // blocks saving only outside weekly mode.
        if ((alertDate.text != activity.resources.getString(R.string.select_date)) || task.isSynced) {

            task.isArchived = true
            task.isLocked = !repeatOnce.element

            if (task.isSynced) {
                task.notes = activity.addWeeklyReminders(selectedDays, reminderTimes, reminderSummary, hour.element, minute.element, pmFlag.element)

                // With no weekly times, endTime keeps its previous value.
                if (reminderTimes.size > 0) {
                    task.endTime = reminderTimes[0]
                }

            } else {
                //normal mode
                task.endTime = activity.dateToMillis(year.element, month.element - 1, dayOfMonth.element, hour.element, minute.element, pmFlag.element)
                // The summary is the same timestamp followed by "#", e.g. 5000 millis gives
                // "5000#"; the month is passed as the stored value minus one.
                reminderSummary.element = "" + activity.dateToMillis(year.element, month.element - 1, dayOfMonth.element, hour.element, minute.element, pmFlag.element) + "#"
            }

            Log.d("remind time", "listWeekDays for task > " + reminderSummary.element)

            task.title = reminderSummary.element

            reminderIcon.setColorFilter(activity.resources.getColor(R.color.colorPrimaryDark))

            // An endTime of 0 leaves the label text unchanged, and a null label is skipped.
            if (task.endTime != 0L) {
                reminderLabel?.text = FileUtils.formatNoteDate(task.endTime)
            }
            AnalyticsLogger.logButtonEvent(activity, "AN_DashboardTasks_ReminderSave")
            dialog.dismiss()
        } else {
            activity.showToast("Please select a date")
        }
    }
}
