/*
 * Keeps a shared boolean holder in step with the repeat radio group, setting it true only when
 * rb_once is checked.
 */
package app.ui.listeners

import android.widget.RadioGroup
import com.ralrovo.notesreminder.R
import kotlin.jvm.internal.Ref

class RepeatModeListener(
    private val repeatOnceFlag: Ref.BooleanRef
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        repeatOnceFlag.element = checkedId == R.id.rb_once
    }
}
