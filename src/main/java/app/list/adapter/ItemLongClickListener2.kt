/*
 * A long press on a TaskListAdapter2 row turns on selection mode, checks that row, rebinds every
 * row, then returns the listener's answer.
 */
package app.list.adapter

import android.view.View

class ItemLongClickListener2(private var adapter: TaskListAdapter2, private var position: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.selectionMode = true
        adapter.checkedItems!![position] = true
        adapter.notifyDataSetChanged()
        return adapter.clickListener.onItemLongPress(v, position)
    }
}
