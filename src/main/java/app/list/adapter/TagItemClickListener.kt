/*
 * Records the tapped position as selected, notifies the listener, then redraws all rows so only
 * that radio button stays checked.
 */
package app.list.adapter

import android.view.View

internal class TagItemClickListener(private val adapter: TagListAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPosition = position
        adapter.listener.onTagSelected(view, position)
        adapter.notifyDataSetChanged()
    }
}
