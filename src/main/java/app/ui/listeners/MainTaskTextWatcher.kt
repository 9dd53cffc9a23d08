/*
 * Keeps bullet marks in the task text while a reminder is set, and refreshes the character counter
 * after every change.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainTaskActivity

class MainTaskTextWatcher(
    private val activity: MainTaskActivity,
    private val counterView: TextView
) :
    TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var str: String = s.toString()
        // Only insertions, where count is greater than before, are rewritten while a reminder is
        // set; deletions pass through unchanged.
        if (activity.isReminderSet && count > before) {
            // When the whole text is a single character, for example "a", it becomes "● a" and the
            // cursor moves to the end.
            if (s.toString().length == 1) {
                str = "● $s"
                activity.textNote.setText(str)
                activity.textNote.setSelection(activity.textNote.text.length)
                println("MainTaskActivity.onTextChanged 1 $str")
            }
            // When the inserted span holds a newline, a bullet is added after every newline. Any
            // "● ●" is then collapsed, so lines that already had a bullet keep only one.
            if (str.contains("\n") && s.toString().substring(start, start + count).contains("\n")) {
                str = str.replace("\n", "\n● ").replace("● ●", "●")
                activity.textNote.setText(str)
                // Puts the cursor just before the text that followed the insertion, measured after
                // the same bullet rewrite. The position is never allowed below 0.
                activity.textNote.setSelection((activity.textNote.text.length - s.toString().substring(start + count).replace("\n", "\n● ").replace("● ●", "●").length).coerceAtLeast(0))
                println("MainTaskActivity.onTextChanged 2 $str")
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Shows the current length of textNote followed by the character label.
        counterView.setText(
            "${activity.textNote.text.length} " + activity.resources.getString(
                R.string.character
            )
        )
    }

}
