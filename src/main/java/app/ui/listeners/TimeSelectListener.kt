/*
 * Opens a 12-hour time picker seeded with the current time and hands this instance to
 * TimeSetListener. That listener writes the picked time into the public Ref holders and reads the
 * day and month holders to build the reminder text.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.view.View
import kotlin.jvm.internal.Ref
import java.util.Calendar

class TimeSelectListener(private val activity: BaseActivity,
                         val amPmString: Ref.ObjectRef<String>,
                         val pmFlag: Ref.IntRef,
                         val hourString: Ref.ObjectRef<String>,
                         val minuteString: Ref.ObjectRef<String>,
                         val hour: Ref.IntRef,
                         val minute: Ref.IntRef,
                         val dialogView: View,
                         val dayString: Ref.ObjectRef<String>,
                         val monthString: Ref.ObjectRef<String>,
                         val dayOfMonth: Ref.IntRef) : View.OnClickListener {

    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY runs 0 to 23, the range TimePickerDialog takes for its initial hour even in
        // 12-hour mode.
        val mHour = calendar.get(Calendar.HOUR_OF_DAY)
        val mMinute = calendar.get(Calendar.MINUTE) // current minute

        val mTimePicker = TimePickerDialog(activity, TimeSetListener(this), mHour, mMinute,
                false)     // 12-hour picker with AM/PM

        mTimePicker.show()
    }
}
