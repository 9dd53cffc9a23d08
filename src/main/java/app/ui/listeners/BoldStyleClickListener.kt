/*
 * Applies the bold text appearance to the tag field on click and records the choice as "bold" on
 * the Task.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.EditText
import app.model.Task
import com.ralrovo.notesreminder.R

class BoldStyleClickListener(private val tagEditText: EditText, private val context:Context, private val textStyler: Task) : View.OnClickListener {
    override fun onClick(v: View?) {
        tagEditText.setTextAppearance(context, R.style.bold_style)
        // Replaces all paint flags with LINEAR_TEXT_FLAG alone, so underline or strike-through
        // flags set earlier are cleared.
        tagEditText.setPaintFlags(Paint.LINEAR_TEXT_FLAG)
        // The chosen style name is stored on the Task in location.
        textStyler.location = "bold"
    }
}
