/*
 * Keeps a label showing the note's character count after every change. While the activity is
 * editable it also adds bullet characters as text is added. A bullet is put in front when the text
 * becomes one character long, and one goes after each newline in an inserted chunk. The rewritten
 * text is set back into the note field and the cursor is moved.
 */
package app.ui.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

class NoteTextWatcher(
    private val activity: MainNoteActivity,
    private val textView: TextView
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // The length is read from the activity's note field rather than from s.
        textView.text =
            "${activity.textNote.text.length} ${activity.resources.getString(R.string.character)}"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!activity.isEditable) {
            return
        }

        // Only add bullet when user is adding new text (not deleting)
        if (count <= before) {
            return
        }

        var text = s.toString()

        // Check if we need to add bullet point at the beginning
        if (s?.length == 1) {
            text = "\u25CF $s"
            activity.textNote.setText(text)
            activity.textNote.setSelection(activity.textNote.text.length)
            System.out.println("MainNoteActivity.onTextChanged 13")
        }

        // Handle newlines - add bullet after newline
        if (s != null && s.subSequence(start, start + count).contains("\n")) {
            // Every newline in the whole text gets a bullet, and the second replace merges doubled
            // bullets, so an existing "\n● b" stays unchanged.
            text = text.replace("\n", "\n\u25CF ").replace("\u25CF \u25CF", "\u25CF")
            activity.textNote.setText(text)
            // The cursor goes before the text that followed the insertion: the note length minus
            // that tail's length after the same rewrite, at least 0.
            activity.textNote.setSelection((activity.textNote.text.length - s.subSequence(start + count, s.length).toString().replace("\n", "\n\u25CF ").replace("\u25CF \u25CF", "\u25CF").length).coerceAtLeast(0))
        }
    }

}
