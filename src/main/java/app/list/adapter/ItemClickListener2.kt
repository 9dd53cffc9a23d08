/*
 * Routes a tap on a voice-file card. While the adapter is selecting, it toggles that row's
 * checkbox; otherwise it reports the bound position.
 */
package app.list.adapter

import android.view.View

class ItemClickListener2(
    var adapter: VoiceFileAdapter,
    var viewHolder: VoiceFileAdapter.VoiceFileViewHolder,
    var position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (adapter.selectionMode) {
            viewHolder.checkBox.performClick()
        } else {
            adapter.recyclerViewClickListener.onItemClick(v, position)
        }
    }
}
