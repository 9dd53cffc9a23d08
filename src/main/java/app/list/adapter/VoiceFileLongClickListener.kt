/*
 * A long press on a voice-file card turns on selection mode, checks that card, and rebinds so
 * every checkbox shows. It then notifies the listener and ignores its reply.
 */
package app.list.adapter

import android.view.View

class VoiceFileLongClickListener(private var adapter: VoiceFileAdapter, private var position: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        adapter.selectionMode = true
        adapter.checkedStates[position] = true
        adapter.notifyDataSetChanged()
        adapter.recyclerViewClickListener.onItemLongPress(v, position)
        // Returning true consumes the long press.
        return true
    }
}
