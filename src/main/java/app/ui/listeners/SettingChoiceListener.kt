package app.ui.listeners

import app.notes.util.StateHolder
import com.ralrovo.notesreminder.views.activity.SettingActivity

class SettingChoiceListener(
    private val activity: SettingActivity
) : android.content.DialogInterface.OnClickListener {
    /**
     * Choice 0 (GridView) turns the list layout off and any other index turns it on. The preference
     * and StateHolder are always updated together.
     */
    override fun onClick(dialog: android.content.DialogInterface?, which: Int) {
        activity.select = which
        if (which == 0) {
            activity.myPreference.setShowList(false)
            StateHolder.getInstance().updateState(false)
        } else {
            StateHolder.getInstance().updateState(true)
            activity.myPreference.setShowList(true)
        }
        dialog!!.dismiss()
    }
}
