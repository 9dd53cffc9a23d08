package app.notes.util

import android.content.Context
import android.view.View
import android.widget.TextView
import com.ralrovo.notesreminder.R

internal class FlagColorViewHolder(context: Context, theme:Int): e.g.b.a.b_2(context, theme) {
    /**
     * Both views are looked up once at construction, so the layout must contain both ids.
     */
    private val textView:TextView=findViewById(R.id.flag_color_code)
    private val view:View=findViewById(R.id.flag_color_layout)

    /** Shows the hex code of the selected color and fills the layout with it. */
    override fun a(color: e.g.b.b_2?){
        // Throws if color is null.
        textView.text="#" + color!!.ND()
        view.setBackgroundColor(color.getColor())
    }
}
