/*
 * Applies the chosen tag to the note screen when save is clicked. It marks the note changed and
 * tagged, shows the tag name, and tints the tag icon, the line and, if starred, the star. It then
 * closes the dialog.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.model.Tag

class NoteTagSelectListener(
    private val controller: NoteListController,
    private val tag: Tag
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = controller.activity
        activity.changed = true
        activity.tagged = true
        val tagView: ImageView = activity.tag
        // description is parsed with toInt, so it must be a signed decimal such as "-1". Null or
        // non-numeric text throws before dismiss runs.
        tagView.setColorFilter(tag.description!!.toInt())
        val textNoteTag: TextView = activity.textNoteTag
        textNoteTag.text = tag.tagName!!
        activity.noteColor = tag.description!!.toInt()
        activity.viewLine.setBackgroundColor(activity.noteColor)
        if (activity.starred) {
            activity.starView.setColorFilter(activity.noteColor)
        }
        controller.dialog.dismiss()
    }
}
