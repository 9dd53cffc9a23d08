package app.listener

import android.view.View

interface ItemActionListener {
    fun onItemLongPress(view: View, position: Int): Boolean
    fun onItemClick(view: View, position: Int)
    /**
     * Reports the position of a bound item that has nothing to show, so it can be removed.
     */
    fun onEmptyItem(position: Int)
}
