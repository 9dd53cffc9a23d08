/*
 * Opens the settings screen's layout selection dialog when the view is clicked.
 */
package app.ui.listeners

import com.ralrovo.notesreminder.views.activity.SettingActivity

class SettingClickListener2(
    private val activity: SettingActivity
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        activity.showLayoutDialog()
    }
}
