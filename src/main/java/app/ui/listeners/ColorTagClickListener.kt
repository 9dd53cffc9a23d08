package app.ui.listeners

import android.view.View
import app.model.Tag

class ColorTagClickListener(
    private val controller: DrawingNotesController,
    private val tagModel: Tag
) : View.OnClickListener {
    override fun onClick(v: View?) {
        controller.activity.setContentChangedFlag(true)
        controller.activity.setHasTagFlag(true)
        controller.activity.getTagIcon()
            .setColorFilter(Integer.parseInt(tagModel.description!!))
        controller.activity.setTagName(tagModel.tagName!!)
        controller.activity.setNoteColor(Integer.parseInt(tagModel.description!!))
        // The star is recoloured only when starred, using the note colour set just above.
        if (controller.activity.isStarred) {
            controller.activity.getStarIcon()
                .setColorFilter(controller.activity.getNoteColor())
        }
        controller.dialog.dismiss()
    }

}
