/*
 * Opens a color picker for a custom tag, but only once the dialog's tag name field holds text; an
 * empty field gets an error message instead. The picker's confirm button hands the result to a
 * ColorPickerCallback built from this listener. Through this listener, that callback can reach the
 * activity, the dialog and tagCallback.
 */
package app.ui.listeners

import android.view.View
import android.widget.EditText
import app.notes.util.FlagColorViewHolder
import app.resource.ids.ViewIds
import androidx.appcompat.app.AlertDialog
import com.ralrovo.notesreminder.R
import com.skydoves.colorpickerview.ColorPickerDialog

class ColorPickerTagClickListener(
    val activity: BaseActivity,
    val dialog: AlertDialog,
    val tagCallback: BaseActivity.TagListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Only an exactly empty string counts as missing, so a name made only of spaces still
        // opens the picker.
        if ((dialog.findViewById<EditText>(ViewIds.et_customTag) as EditText).text.toString() != "") {
            val dialogBuilder =
                ColorPickerDialog.Builder(activity)
            dialogBuilder.setTitle("ColorPicker Dialog")
            dialogBuilder.setPreferenceName("MyColorPickerDialog")
            dialogBuilder.colorPickerView
                .setFlagView(FlagColorViewHolder(activity, R.layout.layout_color_picker_flag))

            dialogBuilder.setPositiveButton("Confirm", ColorPickerCallback(this))
            dialogBuilder.attachAlphaSlideBar(false)
            dialogBuilder.attachBrightnessSlideBar(false)

            dialogBuilder.show()
        } else
            (dialog.findViewById<EditText>(ViewIds.et_customTag) as EditText).error = "Please enter Tag Name"
    }
}
