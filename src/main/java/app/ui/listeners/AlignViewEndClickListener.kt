/*
 * Click handler that aligns an EditText's text to the view end and marks the right-hand icon in
 * the alignment dialog as the active one. After it sets the alignment and reassigns the text, the
 * right icon gets R.color.color_black, and the center and left icons get R.color.black.
 */
package app.ui.listeners

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class AlignViewEndClickListener(
    private val activity: BaseActivity,
    private val editText: EditText,
    private val dialogView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
        }
        val text = editText.text.toString()
        editText.setText(text)
        // Context.getColor(int) needs API 23, so on older versions only the alignment and text
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialogView.findViewById<ImageView>(ViewIds.iv_center).setColorFilter(
                activity.getColor(R.color.black)
            )
            dialogView.findViewById<ImageView>(ViewIds.iv_align_left).setColorFilter(
                activity.getColor(R.color.black)
            )
            dialogView.findViewById<ImageView>(ViewIds.iv_right).setColorFilter(
                activity.getColor(R.color.color_black)
            )
        }
    }
}
