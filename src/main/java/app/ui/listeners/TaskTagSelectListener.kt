/*
 * Applies the chosen tag to the task screen when save is clicked. It marks the task changed and
 * tagged, shows the tag name, and tints the tag icon, the line and, if starred, the star. It then
 * closes the dialog.
 */
package app.ui.listeners

import android.view.View
import app.model.Tag

class TaskTagSelectListener(
    private val controller: TaskListController,
    private val colorTag: Tag
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = controller.activity
        activity.changed = true
        activity.hasTag = true
        val tagView = activity.tag
        // description is parsed with toInt, so it must be a signed decimal such as "-1". Null or
        // non-numeric text throws before dismiss runs.
        tagView.setColorFilter(colorTag.description!!.toInt())
        val textNoteTag = activity.textNoteTag
        textNoteTag.text = colorTag.tagName!!
        activity.tagColor = colorTag.description!!.toInt()
        activity.viewLine.setBackgroundColor(activity.tagColor)
        if (activity.starred) {
            activity.star.setColorFilter(activity.tagColor)
        }
        controller.dialog.dismiss()
    }
}
