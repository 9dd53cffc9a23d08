/*
 * A long press turns on selection mode, marks the pressed row checked and rebinds every row so the
 * checkboxes appear. It then reports onItemLongPress and consumes the event.
 */
package app.list.adapter

import android.view.View

class ExportedItemLongClickListener(
    private val adapter: ExportedFilesAdapter, private val position: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.selectionMode = true
        adapter.checkedItems[position] = true
        adapter.notifyDataSetChanged()
        adapter.clickListener.onItemLongPress(
            v!!,
            position
        )
        // Returning true consumes the long press.
        return true
    }

}
