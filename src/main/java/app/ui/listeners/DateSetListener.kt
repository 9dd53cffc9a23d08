/*
 * Receives the date from a DatePickerDialog, stores zero-padded day and month strings and numeric
 * parts in refs held by DateSelectListener, and writes them into the reminder dialog's labels. The
 * radio-button summary is shown only once the hour and minute strings, filled elsewhere, are also
 * non-empty.
 */
package app.ui.listeners

import android.widget.RadioButton
import android.widget.TextView
import app.resource.ids.ViewIds

class DateSetListener(
    private val dateSelect: DateSelectListener
) : android.app.DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: android.widget.DatePicker, year: Int, month: Int, day: Int) {
        // The date parts live in shared refs so the other dialog listeners see the update
        dateSelect.dayString.element = if (day < 10) "0$day" else day.toString() + ""
        // The picker's month is zero-based, so month index 2 is written as "03".
        dateSelect.monthString.element =
            if (month + 1 < 10) "0" + (month + 1) else (month + 1).toString() + ""
        dateSelect.dayOfMonth.element = year
        dateSelect.month.element = dateSelect.monthString.element.toInt()
        dateSelect.year.element = dateSelect.dayString.element.toInt()
        val dialogView = dateSelect.dialogView
        // Shows the date as day/month followed by the picked year.
        dialogView.findViewById<TextView>(ViewIds.tv_select_date).text =
            dateSelect.dayString.element + "/" + dateSelect.monthString.element + "/" + year
        // Day and month strings are always non-empty after the assignments above, so this check in
        // effect waits for a time to have been chosen.
        if (dateSelect.dayString.element != "" && dateSelect.monthString.element != "" && dateSelect.hourString.element != "" && dateSelect.minuteString.element != "") {
            dialogView.findViewById<RadioButton>(ViewIds.rb_date_time).text =
                "Reminder on " + dateSelect.dayString.element + "/" + dateSelect.monthString.element + "/" + dateSelect.dayOfMonth.element + " at " + dateSelect.hourString.element + ":" + dateSelect.minuteString.element + " " + dateSelect.amPmString.element
            dialogView.findViewById<RadioButton>(ViewIds.rb_date_time).visibility =
                android.view.View.VISIBLE
        }
    }
}
