/*
 * Applies a chosen tag to the drawing note. It marks the content changed and tagged, tints the tag
 * icon, stores the tag name and note colour, and re-tints the star icon when the note is starred.
 * It then dismisses the controller's dialog.
 */
package app.ui.listeners

import android.view.View
import app.model.Tag
import com.ralrovo.notesreminder.views.activity.DrawingActivity

class ColorTagClickListener(
    private val controller: DrawingNotesController,
    private val tagModel: Tag
) : View.OnClickListener {
    override fun onClick(v: View?) {
        DrawingActivity.setContentChangedFlag(controller.activity, true)
        DrawingActivity.setHasTagFlag(controller.activity, true)
        // The tag's colour is its description parsed as a decimal integer; a null or non-numeric
        // description throws here, before the dialog is dismissed.
        DrawingActivity.getTagIcon(controller.activity)
            .setColorFilter(Integer.parseInt(tagModel.description!!))
        DrawingActivity.setTagName(controller.activity, tagModel.tagName!!)
        DrawingActivity.setNoteColor(controller.activity, Integer.parseInt(tagModel.description!!))
        if (DrawingActivity.isStarred(controller.activity)) {
            DrawingActivity.getStarIcon(controller.activity)
                .setColorFilter(DrawingActivity.getNoteColor(controller.activity))
        }
        controller.dialog.dismiss()
    }

}
