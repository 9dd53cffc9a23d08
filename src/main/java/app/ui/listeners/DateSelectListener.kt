/*
 * Handles the tap that picks a one-off reminder date. It clears task.isSynced, replaces the
 * week-day prompt text, and hides the week-day buttons and the reminder radio group. Then it opens
 * a date picker seeded with today. The picked date goes to DateSetListener, which receives this
 * instance and so its public Ref holders. With isSynced cleared, ReminderSaveListener takes its
 * single-date branch.
 */
package app.ui.listeners

import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.resource.ids.ViewIds
import app.model.Task
import com.ralrovo.notesreminder.R
import java.util.Calendar
import kotlin.jvm.internal.Ref

class DateSelectListener(val activity: BaseActivity,
                         val task: Task,
                         val dialogView: View,
                         val dayString: Ref.ObjectRef<String>,
                         val monthString: Ref.ObjectRef<String>,
                         val dayOfMonth: Ref.IntRef,
                         val month: Ref.IntRef,
                         val year: Ref.IntRef,
                         val hourString: Ref.ObjectRef<String>,
                         val minuteString: Ref.ObjectRef<String>,
                         val amPmString: Ref.ObjectRef<String>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Cleared on every tap, so the task leaves weekly mode even if the picker is then
        // cancelled.
        task.isSynced = false

        val reminderText = dialogView.findViewById<TextView>(ViewIds.tv_select_week)
        reminderText.text = activity.resources.getString(R.string.select_week_days)

        val radioLayout = dialogView.findViewById<LinearLayout>(ViewIds.ll_fab_days)
        radioLayout.visibility = View.INVISIBLE

        val radioGroup = dialogView.findViewById<RadioGroup>(ViewIds.rg_reminder)
        radioGroup.visibility = View.INVISIBLE

        val calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)  // current year
        val mMonth = calendar.get(Calendar.MONTH) // current month
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH is zero-based, which is the form DatePickerDialog takes for its initial
        // month.
        val datePickerDialog = DatePickerDialog(activity, DateSetListener(this), mYear, mMonth, mDay)
        datePickerDialog.show()
    }
}
