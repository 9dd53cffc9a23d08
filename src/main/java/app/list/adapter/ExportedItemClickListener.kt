/*
 * Handles a tap on a file card. In selection mode it clicks the row's checkbox, which toggles it
 * and runs CheckboxClickListener; otherwise it reports onItemClick at the bound position.
 */
package app.list.adapter

import android.view.View

class ExportedItemClickListener(
    private val adapter: ExportedFilesAdapter,
    private val holder: ExportedFilesAdapter.ExportedFileViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (adapter.selectionMode) {
            holder.checkBox.performClick()
        } else {
            adapter.clickListener.onItemClick(
                v!!,
                position
            )
        }
    }
}
