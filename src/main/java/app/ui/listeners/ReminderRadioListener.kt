/*
 * Saves the chosen reminder lead time from a radio group into the settings preferences and updates
 * the subtitle text. Each choice stores the checked radio id itself as the index, plus an offset
 * in milliseconds.
 */
package app.ui.listeners

import android.widget.RadioGroup
import android.widget.TextView
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.SettingActivity

class ReminderRadioListener(
    private val activity: SettingActivity,
    private val subtextView: TextView
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(radioGroup: RadioGroup?, i: Int) {
        // Ids other than these four leave the preferences and text unchanged.
        when (i) {
            // 15 minutes is 15 × 60 × 1000 = 900000 ms; the 20- and 30-minute cases follow the
            // same arithmetic.
            R.id.rb_15_min_before -> {
                activity.myPreference.setReminderTimeIndex(R.id.rb_15_min_before)
                activity.myPreference.setReminderTime(900000L)
                subtextView.text = activity.resources.getString(R.string.before_15_mins)
            }
            R.id.rb_20_min_before -> {
                activity.myPreference.setReminderTimeIndex(R.id.rb_20_min_before)
                activity.myPreference.setReminderTime(1200000L)
                subtextView.text = activity.resources.getString(R.string.before_20_mins)
            }
            R.id.rb_30_min_before -> {
                activity.myPreference.setReminderTimeIndex(R.id.rb_30_min_before)
                activity.myPreference.setReminderTime(1800000L)
                subtextView.text = activity.resources.getString(R.string.before_30_mins)
            }
            // Stores a zero offset, matching the on-selected-time label.
            R.id.rb_on_selected_time -> {
                activity.myPreference.setReminderTimeIndex(R.id.rb_on_selected_time)
                activity.myPreference.setReminderTime(0L)
                subtextView.text = activity.resources.getString(R.string.on_selected_time)
            }
        }
    }
}
