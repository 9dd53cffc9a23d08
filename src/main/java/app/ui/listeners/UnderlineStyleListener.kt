/*
 * On click, resets the EditText to the normal text appearance, sets its paint flags and stores
 * "underline" in the task's location field.
 */
package app.ui.listeners

import android.content.Context
import android.view.View
import android.widget.EditText
import app.model.Task
import com.ralrovo.notesreminder.R

class UnderlineStyleListener(
    private val editText: EditText,
    private val context: Context,
    private val styleListener: Task
) : View.OnClickListener {

    override fun onClick(v: View) {
        editText.setTextAppearance(context, R.style.normal_style)
        // This assignment replaces all existing paint flags, including any set earlier, instead of
        // adding to them.
        editText.paintFlags = "8".toInt()
        styleListener.location = "underline"
    }
}
