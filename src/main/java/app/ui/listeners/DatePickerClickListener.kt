/*
 * Click handler that switches the note reminder dialog to single-date mode and opens a date
 * picker. The Ref holders come from the caller and are only kept here, so the date callback and
 * the time listener can read and fill the same values.
 */
package app.ui.listeners

import android.app.DatePickerDialog
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import app.model.Note
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Opens a date picker for a one-off note reminder (the note-side twin of DateSelectListener). The
 * picker callback, ReminderDateSetListener, receives this listener and writes the chosen date into
 * the shared Ref holders: hourRef/minuteRef take the day/month text, dayRef/monthRef/yearRef the
 * year/month/day numbers, and weekRef/repeatRef/flagRef hold the hour/minute/AM-PM text of the time
 * listener.
 */
class DatePickerClickListener(val activity: BaseActivity,
                              val note: Note,
                              val dialogView: View,
                              val hourRef: Ref.ObjectRef<String?>,
                              val minuteRef: Ref.ObjectRef<String?>,
                              val dayRef: Ref.IntRef,
                              val monthRef: Ref.IntRef,
                              val yearRef: Ref.IntRef,
                              val weekRef: Ref.ObjectRef<String?>,
                              val repeatRef: Ref.ObjectRef<String?>,
                              val flagRef: Ref.ObjectRef<String?>) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Choosing a date takes the note out of weekly mode, so saving follows the single-date path.
        note.isSynced = false

        val reminderText = dialogView.findViewById<TextView>(ViewIds.tv_select_week)
        // Resets the week label to its prompt text.
        reminderText.text = activity.resources.getString(R.string.select_week_days)

        // Hides the weekday buttons and the repeat choices. INVISIBLE rather than GONE keeps their
        // space, so the dialog does not change size.
        dialogView.findViewById<LinearLayout>(ViewIds.ll_fab_days).visibility = View.INVISIBLE
        dialogView.findViewById<RadioGroup>(ViewIds.rg_reminder).visibility = View.INVISIBLE

        // The picker opens on today.
        val calendar = Calendar.getInstance()
        // The month is zero-based as Calendar gives it, which is what DatePickerDialog expects;
        // for example, March is passed as 2.
        val datePickerDialog = DatePickerDialog(activity, ReminderDateSetListener(this),
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        datePickerDialog.show()
    }
}
