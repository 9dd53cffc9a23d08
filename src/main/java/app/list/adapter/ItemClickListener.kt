/*
 * Routes a row click: in selection mode it clicks the row's checkbox, and otherwise it reports the
 * bound position to the adapter's listener.
 */
package app.list.adapter

import android.view.View

internal class ItemClickListener(private val adapter: NoteListAdapter, private val holder: NoteListAdapter.NoteViewHolder, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (adapter.selectionMode) {
            holder.checkBox.performClick()
        } else {
            adapter.clickListener.onItemClick(view, position)
        }
    }
}
