/*
 * A long press starts selection mode with this row checked, redraws every row, and returns the
 * adapter listener's answer as the long-press result.
 */
package app.list.adapter

import android.view.View

class CardLongClickListener(private val adapter: TaskListAdapter2,
                            private val position: Int) : View.OnLongClickListener {

    override fun onLongClick(PV: View?): Boolean {
        adapter.selectionMode = true
        adapter.checkedItems!![position] = true
        adapter.notifyDataSetChanged()
        return adapter.clickListener.onItemLongPress(PV!!, position)
    }
}
