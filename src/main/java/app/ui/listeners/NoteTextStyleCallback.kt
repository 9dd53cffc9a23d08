/*
 * Adds bold, italic and underline, or clears them, on the selected text of the activity's note
 * while text is selected. Style actions replace the field's text with a restyled copy and set
 * activity.changed so the note counts as modified. Other menu actions are left to the system.
 */
package app.ui.listeners

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainNoteActivity

/**
 * Applies note text styles to the current selection.
 */
internal class NoteTextStyleCallback(private val activity: MainNoteActivity) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Cut is removed before the style items are inflated; the other system actions stay.
        menu!!.removeItem(android.R.id.cut)
        mode!!.menuInflater.inflate(R.menu.menu_text_style, menu)
        // Returning true lets the action mode start with this menu.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // False means the menu is not changed on prepare.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        val start = activity.textNote.selectionStart
        val end = activity.textNote.selectionEnd
        // Styles are applied to a copy of the text, and setText then puts that copy in place of
        // the old text.
        val spannable = SpannableStringBuilder(activity.textNote.text)
        when (item!!.itemId) {
            R.id.bold -> {
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 1)
                activity.textNote.setText(spannable)
                activity.changed = true
            }
            R.id.italic -> {
                spannable.setSpan(StyleSpan(Typeface.ITALIC), start, end, 1)
                activity.textNote.setText(spannable)
                activity.changed = true
            }
            R.id.underline -> {
                spannable.setSpan(UnderlineSpan(), start, end, 1)
                activity.textNote.setText(spannable)
                activity.changed = true
            }
            R.id.normal -> {
                // Normal edits the live text in place; getSpans returns every span that overlaps
                // the selection, so a style reaching past the selection is removed in full.
                val editableText = activity.textNote.text
                val strings = editableText!!.getSpans(start, end, StyleSpan::class.java)
                val underlineSpans = editableText.getSpans(start, end, UnderlineSpan::class.java)
                for (string in strings) {
                    editableText.removeSpan(string)
                }
                for (a in underlineSpans.indices) {
                    editableText.removeSpan(underlineSpans[a])
                }
                activity.textNote.setText(editableText)
                activity.changed = true
            }
            else -> return false
        }
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
