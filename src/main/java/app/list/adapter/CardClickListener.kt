/*
 * In selection mode a card tap clicks the row's checkbox, toggling it; otherwise the view and
 * bound position go to the adapter's listener.
 */
package app.list.adapter

import android.view.View

class CardClickListener(private val adapter: TaskListAdapter2,
                        private val holder: TaskListAdapter2.TaskViewHolder,
                        private val position: Int) : View.OnClickListener {

    override fun onClick(PV: View?) {
        if (adapter.selectionMode) {
            holder.checkBox.performClick()
        } else {
            adapter.clickListener.onItemClick(PV!!, position)
        }
    }

}
