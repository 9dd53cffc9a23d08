/*
 * Aligns the given EditText's text to the view's start edge when clicked, only on API 17 and up.
 */
package app.ui.listeners

import android.os.Build
import android.view.View
import android.widget.EditText

class AlignStartListener(
    private val note: EditText
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            note.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
        // The current text is set back unchanged; below API 17 this is the only effect of a click.
        val s = note.text.toString()
        note.setText(s)
    }

}
