package app.listener

import android.view.View

interface ItemActionListener {
    fun onItemLongPress(view: View, position: Int): Boolean
    fun onItemClick(view: View, position: Int)
    /**
     * Reports the number of selected items after each change.
     */
    fun onSelectionChanged(selectedCount: Int)
}
