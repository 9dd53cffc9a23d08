/*
 * Turns the time picked in the dialog into 12-hour text and numbers, stores them in the owner's
 * Ref holders, and updates the time label and, when date text is set, the reminder summary in
 * dialogView.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker
import app.resource.ids.ViewIds

class TimePickerSetListener(
    private val owner: TimePickerClickListener
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker, hr: Int, min: Int) {

        var hour = hr

        // Check Time
        if (hour > 12) {
            // Example: hr 15 becomes hour 3 with PM and amPmValue 1; hr 12 stays 12 with PM but
            // amPmValue 0; hr 0 stays 0 with AM.
            hour -= 12
            owner.amPmText.element = "PM"
            owner.amPmValue.element = 1
        } else if (hour == 12) {
            owner.amPmText.element = "PM"
            owner.amPmValue.element = 0
        } else {
            owner.amPmText.element = "AM"
            owner.amPmValue.element = 0
        }

        // Check Hour
        if (hour < 10) {
            // Pads to two digits, so hour 3 gives "03" while 10 stays "10".
            owner.hourText.element = "0$hour"
        } else {
            owner.hourText.element = "" + hour
        }

        // Check Minute
        if (min < 10) {
            owner.minuteText.element = "0$min"
        } else {
            owner.minuteText.element = "" + min
        }

        // Set the hour and minute
        owner.hourValue.element = Integer.parseInt(owner.hourText.element!!)
        // Together with the line above, parsing the padded text yields 12-hour numbers, so 15:30
        // stores hourValue 3 and minuteValue 30.
        owner.minuteValue.element = Integer.parseInt(owner.minuteText.element!!)

        // Set the Time on the TextView
        owner.dialogView.findViewById<TextView>(ViewIds.tv_select_time)
            .text = "${owner.hourText.element} : ${owner.minuteText.element} ${owner.amPmText.element}"
        // Hour and minute text were set just above, so only the day and month text decide whether
        // the summary is shown.
        if (owner.dayText.element != "" && owner.monthText.element != "" && owner.hourText.element != "" && owner.minuteText.element != "") {
            owner.dialogView.findViewById<RadioButton>(ViewIds.rb_date_time).apply {
                text = "Reminder on ${owner.dayText.element}/${owner.monthText.element}/${owner.yearValue.element} at ${owner.hourText.element}:${owner.minuteText.element} ${owner.amPmText.element}"
                visibility = View.VISIBLE
            }
        }
    }
}
