/*
 * Click listener that forwards every click to the main activity's onBackPressed and ignores the
 * clicked view.
 */
package app.ui.listeners

import android.view.View
import com.ralrovo.notesreminder.views.activity.MainActivity

class BackClickListener(
    private val activity: MainActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
