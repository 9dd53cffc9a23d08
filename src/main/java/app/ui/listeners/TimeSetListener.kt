/*
 * Turns the picked 24-hour time into 12-hour strings and numbers stored in the
 * TimeSelectListener's Ref holders. It shows the time in the time label and, once day and month
 * strings exist, fills and shows the date-time radio button.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.TimePicker
import app.resource.ids.ViewIds

class TimeSetListener(private val select: TimeSelectListener) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, mHour: Int, mMinute: Int) {
        var mHour = mHour
        // Hours 13 to 23 drop by 12 and set pmFlag 1. Noon stays 12 with PM but pmFlag 0. Hours 0
        // to 11 stay as they are with AM, so midnight shows as 00 AM.
        if (mHour > 12) {
            mHour -= 12
            select.amPmString.element = "PM"
            select.pmFlag.element = 1
        } else if (mHour == 12) {
            select.amPmString.element = "PM"
            select.pmFlag.element = 0
        } else {
            select.amPmString.element = "AM"
            select.pmFlag.element = 0
        }
        if (mHour < 10) {
            select.hourString.element = "0$mHour"
        } else {
            select.hourString.element = "" + mHour
        }

        if (mMinute < 10) {
            select.minuteString.element = "0$mMinute"
        } else {
            select.minuteString.element = "" + mMinute
        }
        // Parsed back from the padded strings, e.g. 15:05 gives hour 3, minute 5 and label "03 :
        // 05 PM".
        select.hour.element = select.hourString.element.toInt()
        select.minute.element = select.minuteString.element.toInt()

        val timeText = select.dialogView.findViewById<TextView>(ViewIds.tv_select_time)
        timeText.text = select.hourString.element + " : " + select.minuteString.element + " " + select.amPmString.element

        // hourString and minuteString are always set above, so only dayString and monthString
        // decide whether the radio text is shown.
        if ((select.dayString.element != "" && select.monthString.element != "" && select.hourString.element != "" && select.minuteString.element != "")) {
            val radioTime = select.dialogView.findViewById<RadioButton>(ViewIds.rb_date_time)
            radioTime.text = "Reminder on " + select.dayString.element + "/" + select.monthString.element + "/" + select.dayOfMonth.element + " at " + select.hourString.element + ":" + select.minuteString.element + " " + select.amPmString.element
            radioTime.visibility = View.VISIBLE
        }
    }

}
