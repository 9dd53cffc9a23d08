package app.ui.listeners

import app.notes.util.StateHolder
import com.ralrovo.notesreminder.views.activity.SettingActivity

class SettingChoiceListener(
    private val activity: SettingActivity
) : android.content.DialogInterface.OnClickListener {
    /**
     * Choice 0 turns notifications off and any other index turns them on. The preference and
     * StateHolder are always updated together.
     */
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        activity.select = which
        if (which == 0) {
            activity.myPreference.isNotificationEnabled = false
            StateHolder.getInstance().updateState(false)
        } else {
            StateHolder.getInstance().updateState(true)
            activity.myPreference.isNotificationEnabled = true
        }
        dialog!!.dismiss()
    }
}
