/*
 * Click handler that switches an EditText to gravity-based text alignment and then reassigns its
 * text; it touches no dialog icons.
 */
package app.ui.listeners

import android.os.Build
import android.view.View
import android.widget.EditText

class AlignGravityClickListener(
    private val editText: EditText
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
        }
        val text = editText.text.toString()
        editText.setText(text)
    }
}
