/*
 * Shows tags as radio buttons with a colour swatch and keeps one of them checked. At first that is
 * the tag whose name equals the given tagName; later it is the position set by a click or by
 * updateTags. Binding a checked row also calls the listener, so the current choice is reported
 * whenever that row is bound.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.model.Tag
import com.ralrovo.notesreminder.R

class TagListAdapter(tagName: String,tags: List<Tag>,recyclerViewClickListener: TagSelectionListener) : RecyclerView.Adapter<TagListAdapter.TagViewHolder>() {
    private var selectedTagName = tagName
    /**
     * A value of -1 means nothing has been picked yet, which lets the name match decide which row
     * is checked.
     */
    var selectedPosition = -1
    var tags = ArrayList<Tag>()
    var listener: TagSelectionListener

    init {
        // The list must be an ArrayList; it is kept as the same object, so updateTags clears and
        // refills it in place.
        this.tags = tags as ArrayList<Tag>
        this.listener = recyclerViewClickListener
    }

    fun getItem(position: Int): Tag {
        return tags[position]
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    fun updateTags(newTags: List<Tag>) {
        this.tags.clear()
        this.tags.addAll(newTags)
        // Picks the last tag, so three new tags select position 2, and an empty list gives -1
        // again.
        selectedPosition = newTags.size - 1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.adapter_tag_list, null)
        return TagViewHolder(v)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = getItem(position)
        holder.tagName.text = item.tagName
        // description must hold an integer colour value; null or non-numeric text throws.
        holder.colorView.setColorFilter(item.description!!.toInt())
        holder.tagName.setOnClickListener(TagItemClickListener(this,position))
        if (selectedTagName != ("") && selectedTagName == holder.tagName.text && selectedPosition == -1) {
            holder.tagName.isChecked = true
        } else {
            holder.tagName.isChecked = selectedPosition == position
        }
        if (holder.tagName.isChecked) listener.onTagSelected(holder.itemView.rootView, position)
    }

    class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tagName: RadioButton
        val colorView: ImageView

        init {
            tagName = itemView.findViewById(R.id.rb_tagName)
            colorView = itemView.findViewById(R.id.iv_tagColor)
        }
    }

    interface TagSelectionListener {
        fun onTagSelected(rootView: View?,position: Int)
    }
}
