/*
 * Click handler that centers an EditText's text and marks the center icon in the alignment dialog
 * as the active one. Each click sets the alignment, reassigns the text, then tints the three
 * alignment icons: the center icon gets R.color.color_black, and the left and right icons get
 * R.color.black.
 */
package app.ui.listeners

import android.os.Build
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R

class AlignCenterClickListener(
    private val activity: BaseActivity,
    private val editText: EditText,
    private val dialogView: View
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            editText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        val text = editText.text.toString()
        // This reassigns the same characters as a plain String, so the field's text-change
        // listeners fire, and spans on the old Editable are not carried over.
        editText.setText(text)
        // Context.getColor(int) needs API 23, so below M the icon tints stay as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dialogView.findViewById<ImageView>(ViewIds.iv_center).setColorFilter(
                activity.getColor(R.color.color_black)
            )
            dialogView.findViewById<ImageView>(ViewIds.iv_align_left).setColorFilter(
                activity.getColor(R.color.black)
            )
            dialogView.findViewById<ImageView>(ViewIds.iv_right).setColorFilter(
                activity.getColor(R.color.black)
            )
        }
    }
}
