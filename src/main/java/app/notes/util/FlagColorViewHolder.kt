package app.notes.util

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrovo.notesreminder.R
import com.skydoves.colorpickerview.ColorEnvelope
import com.skydoves.colorpickerview.flag.FlagView

internal class FlagColorViewHolder(context: Context, theme:Int): FlagView(context, theme) {
    /**
     * Both views are looked up once at construction, so the layout must contain both ids.
     */
    private val textView:TextView=findViewById(R.id.flag_color_code)
    private val view:View=findViewById(R.id.flag_color_layout)

    /** Shows the hex code of the selected color and fills the layout with it. */
    override fun onRefresh(color: ColorEnvelope?){
        // Throws if color is null.
        textView.text="#" + color!!.getHexCode()
        view.setBackgroundColor(color.getColor())
    }
}
