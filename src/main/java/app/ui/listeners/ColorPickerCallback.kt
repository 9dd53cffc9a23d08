package app.ui.listeners

import android.widget.EditText
import com.skydoves.colorpickerview.listeners.ColorListener
import app.resource.ids.ViewIds

/**
 * Passes the picked color together with the custom tag text to the callback.
 */
internal class ColorPickerCallback(private val listener: ColorPickerTagClickListener) : ColorListener {

    override fun onColorSelected(i: Int, flag: Boolean) {
        // The color int is passed as a decimal string, so 0xFFFF0000 becomes "-65536".
        val colorCode = i.toString()
        listener.tagCallback.onTagSelected(colorCode, listener.dialog.findViewById<EditText>(ViewIds.et_customTag)!!.getText().toString())
    }
}
