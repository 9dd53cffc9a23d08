/*
 * Copies the checkbox's checked state into the adapter's selectedItems at a fixed index; the !!
 * throws a NullPointerException when selectedItems is null.
 */
package app.list.adapter

import android.view.View
import android.widget.CheckBox

internal class NoteCheckBoxClickListener(private val adapter: NoteListAdapter,private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The cast assumes this listener is set only on a CheckBox; the state is keyed by the
        // position captured at bind.
        val checkBox = view as CheckBox
        adapter.selectedItems!![position] = checkBox.isChecked
    }
}
