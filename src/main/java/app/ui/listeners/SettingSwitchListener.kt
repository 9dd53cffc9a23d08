package app.ui.listeners

import android.widget.CompoundButton
import com.ralrovo.notesreminder.views.activity.SettingActivity

class SettingSwitchListener(private val activity: SettingActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The vibration preference follows the switch on every change, including calls to
        // setChecked.
        activity.myPreference.setVibrationEnabled(isChecked)
    }
}
