/*
 * On click, applies the italic text appearance to the EditText, sets its paint flags and stores
 * "italic" in the task's location field.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.widget.EditText
import app.model.Task
import com.ralrovo.notesreminder.R

class ItalicStyleListener(
    private val editText: EditText,
    private val context: Context,
    private val styleListener: Task
) : View.OnClickListener {

    override fun onClick(v: View) {
        editText.setTextAppearance(context, R.style.italic_style)
        // This assignment replaces all existing paint flags instead of adding to them.
        editText.paintFlags = "64".toInt()
        styleListener.location = "italic"
    }
}
