/*
 * Forwards a checkbox tap to the adapter's click listener as an item click at the bound position.
 */
package app.list.adapter

import android.view.View

class CheckboxClickListener(private val adapter: ExportedFilesAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickListener.onItemClick(v!!, position)
    }

}
