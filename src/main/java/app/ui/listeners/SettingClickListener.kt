/*
 * Each click starts ringtone selection through SettingActivity.pickRingtone; the listener itself
 * holds no state.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.SettingActivity

class SettingClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.pickRingtone()
    }
}
