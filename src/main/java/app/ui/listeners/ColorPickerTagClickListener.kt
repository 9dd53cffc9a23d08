package app.ui.listeners

import android.view.View
import android.widget.EditText
import app.notes.util.FlagColorViewHolder
import app.resource.ids.ViewIds
import b.b.a.n_2
import com.ralrovo.notesreminder.R
import e.g.b.e_2

class ColorPickerTagClickListener(
    val activity: BaseActivity,
    val dialog: n_2,
    val tagCallback: BaseActivity.TagListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The picker opens only once a tag name is typed; an empty field gets an inline error
        // instead.
        if ((dialog.findViewById(ViewIds.et_customTag) as EditText).text.toString() != "") {
            val dialogBuilder =
                e_2(activity)
            dialogBuilder.setTitle_2("ColorPicker Dialog")
            dialogBuilder.setPreferenceName("MyColorPickerDialog")
            dialogBuilder.jl()
                .setFlagView(FlagColorViewHolder(activity, R.layout.layout_color_picker_flag))

            // ColorPickerCallback receives this listener, so it can reach activity, dialog and
            // tagCallback.
            dialogBuilder.a("Confirm", ColorPickerCallback(this))
            dialogBuilder.ia(false)
            dialogBuilder.ja(false)

            dialogBuilder.show()
        } else
            (dialog.findViewById(ViewIds.et_customTag) as EditText).error = "Please enter Tag Name"
    }
}
