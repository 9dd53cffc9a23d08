/*
 * Starts selection mode on a long press, marks the pressed row selected and redraws every row
 * before returning the adapter listener's answer.
 */
package app.list.adapter

import android.view.View

internal class ItemLongClickListener(private val adapter: NoteListAdapter,private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.selectionMode = true
        adapter.selectedItems!![position] = true
        adapter.notifyDataSetChanged()
        return adapter.clickListener.onItemLongPress(view, position)
    }
}
