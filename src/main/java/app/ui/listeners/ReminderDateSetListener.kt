/*
 * Date picker callback that writes the chosen date into mutable references held by a
 * DatePickerClickListener and updates the reminder dialog. It stores the zero-padded day and month
 * as strings, and the year and the numeric day and month as ints. It then shows the date, and it
 * relabels and reveals the date-time radio button once all four string references are non-empty.
 */
package app.ui.listeners

import android.app.DatePickerDialog
import android.view.View
import android.widget.DatePicker
import android.widget.RadioButton
import android.widget.TextView

class ReminderDateSetListener(
    private val datePickerClickListener: DatePickerClickListener
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        datePickerClickListener.let {
            // The day of month is padded to two digits and stored in hourRef: 7 becomes "07" and
            // 15 stays "15".
            it.hourRef.element = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
            // DatePicker months are zero-based, so monthOfYear 8 becomes 9 and is stored as "09"
            // in minuteRef.
            val displayMonth = monthOfYear + 1
            it.minuteRef.element = if (displayMonth < 10) "0$displayMonth" else "$displayMonth"
            it.dayRef.element = year
            // The ints are parsed back from the padded strings: "09" gives 9 in monthRef and "07"
            // gives 7 in yearRef, while dayRef holds the year as received.
            it.monthRef.element = (it.minuteRef.element as String).toInt()
            it.yearRef.element = Integer.parseInt(it.hourRef.element)

            // The date is shown day first, then month, then year, for example 07/09 followed by
            // the year.
            it.dialogView.findViewById<TextView>(app.resource.ids.ViewIds.tv_select_date).text =
                "${it.hourRef.element}/${it.minuteRef.element}/$year"

            // hourRef and minuteRef were just set to non-empty strings, so in practice weekRef and
            // repeatRef decide whether the radio button is relabeled and shown.
            if (it.hourRef.element != "" && it.minuteRef.element != "" && it.weekRef.element != "" && it.repeatRef.element != "") {
                val radioButton = it.dialogView.findViewById<RadioButton>(app.resource.ids.ViewIds.rb_date_time)
                radioButton.text =
                    "Reminder on ${it.hourRef.element}/${it.minuteRef.element}/${it.dayRef.element} at ${it.weekRef.element}:${it.repeatRef.element} ${it.flagRef.element}"
                it.dialogView.findViewById<RadioButton>(app.resource.ids.ViewIds.rb_date_time).visibility = View.VISIBLE
            }
        }
    }
}
