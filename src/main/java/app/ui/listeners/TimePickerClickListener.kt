/*
 * Opens a 12-hour TimePickerDialog preset to the current time; the Ref holders exposed here are
 * shared with its callback, TimePickerSetListener, which writes the chosen time back into them and
 * into dialogView.
 */
package app.ui.listeners

import android.app.TimePickerDialog
import android.view.View
import kotlin.jvm.internal.Ref
import java.util.Calendar

class TimePickerClickListener(
    private val activity: BaseActivity,
    val amPmText: Ref.ObjectRef<String?>,
    val amPmValue: Ref.IntRef,
    val hourText: Ref.ObjectRef<String?>,
    val minuteText: Ref.ObjectRef<String?>,
    val hourValue: Ref.IntRef,
    val minuteValue: Ref.IntRef,
    val dialogView: View,
    val dayText: Ref.ObjectRef<String?>,
    val monthText: Ref.ObjectRef<String?>,
    val yearValue: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View) {
        val cal = Calendar.getInstance()

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val min = cal.get(Calendar.MINUTE)

        // The final false asks for 12-hour mode, which matches the AM/PM text the callback builds.
        val tp = TimePickerDialog(activity, TimePickerSetListener(this),
            hour, min, false
        )
        tp.show()
    }
}
