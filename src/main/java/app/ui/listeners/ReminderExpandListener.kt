/*
 * Expands or collapses a radio group on each click, keeping the state in a shared BooleanRef and
 * rotating the arrow image to match.
 */
package app.ui.listeners

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import kotlin.jvm.internal.Ref

class ReminderExpandListener(
    private val expanded: Ref.BooleanRef,
    private val imageView: ImageView,
    private val radioGroup: RadioGroup
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Expanding turns the arrow to 90 degrees; collapsing turns it to 270.
        if (!expanded.element) {
            imageView.rotation = (90).toFloat()
            radioGroup.visibility = View.VISIBLE
            expanded.element = true
        } else {
            imageView.rotation = (270).toFloat()
            radioGroup.visibility = View.GONE
            expanded.element = false
        }
    }
}
