/*
 * Per-row click listener that writes the box's checked state into VoiceFileAdapter.checkedStates
 * at the position captured when the row was bound.
 */
package app.list.adapter

import android.view.View
import android.widget.CheckBox

class VoiceFileCheckClickListener(private val adapter: VoiceFileAdapter,
                                  private val position: Int) : View.OnClickListener {
    /**
     * Stores the box's new state at the position bound; the box already shows it, so no rebind is
     * needed.
     */
    override fun onClick(v: View?) {
        // The cast fails if this listener is attached to a view that is not a CheckBox.
        val cb = v as CheckBox
        adapter.checkedStates[position] = cb.isChecked
    }

}
