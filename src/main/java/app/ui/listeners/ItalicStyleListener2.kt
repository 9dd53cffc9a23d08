/*
 * Italicizes a fixed range of a span builder on click, writes the builder back to the EditText and
 * marks the italic icon as selected in the dialog.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R
import kotlin.jvm.internal.Ref

/**
 * Applies an italic style span to the selected text in the EditText.
 */
class ItalicStyleListener2(
    private val activity: BaseActivity,
    private val editText: EditText,
    private val context: Context,
    private val styleHolder: Ref.ObjectRef<Any>,
    private val builder: SpannableStringBuilder,
    private val start: Int,
    private val end: Int,
    private val dialogView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        editText.setTextAppearance(context, R.style.italic_style)
        // Replacing the paint flags with only LINEAR_TEXT_FLAG drops any whole-field underline
        // flag set by the underline listener.
        editText.setPaintFlags(Paint.LINEAR_TEXT_FLAG)
        styleHolder.element = StyleSpan(Typeface.ITALIC)
        // Each click adds a new span over start..end; spans already on builder are kept, and the
        // latest one is stored in styleHolder for the code sharing it.
        builder.setSpan(styleHolder.element as CharacterStyle, start, end, 1)
        editText.text = builder

        // The guard is there because Context.getColor needs API 23; only iv_italic gets
        // R.color.color_black.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dialogView.findViewById<ImageView>(ViewIds.iv_bold).setColorFilter(activity.getColor(R.color.black))
            dialogView.findViewById<ImageView>(ViewIds.iv_italic).setColorFilter(activity.getColor(R.color.color_black))
            dialogView.findViewById<ImageView>(ViewIds.iv_underline).setColorFilter(activity.getColor(R.color.black))
        }
    }
}
