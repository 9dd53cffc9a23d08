/*
 * Shows a list of Note objects as cards in a RecyclerView, with checkbox selection and filtering
 * through NoteFilter. Three pieces of state work together: notes is what gets bound by position,
 * allNotes keeps a separate full copy, and selectedItems holds one flag per position. updateNotes
 * refills both lists and resets selection, while setNotes swaps only notes. Each bind maps note
 * fields onto the card and gives new click listeners the adapter and position. A helper function
 * finds a no-results text view next to the attached list and shows or hides it.
 */
package app.list.adapter

import android.graphics.Color
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.listener.ItemActionListener
import app.model.Note
import app.notes.util.FileUtils

import com.ralrovo.notesreminder.R

import java.io.File

/**
 * The constructor list must be a java.util.ArrayList, because init casts it to that type rather
 * than converting it.
 */
class NoteListAdapter(notes: List<Note>, clickListener: ItemActionListener) :
        RecyclerView.Adapter<NoteListAdapter.NoteViewHolder>(), Filterable {
    /**
     * The list that positions index into; until setNotes replaces it, it is the very object the
     * caller passed in.
     */
    var notes: java.util.ArrayList<Note>?
    var filteredNotes: java.util.ArrayList<Note>? = null
    /**
     * A separate copy of the full note set; updateNotes refills it, but setNotes leaves it
     * untouched.
     */
    var allNotes: java.util.ArrayList<Note>?
    var clickListener: ItemActionListener = clickListener
    /**
     * onBindViewHolder and clearSelection index this array by position, so its length must be at
     * least itemCount.
     */
    var selectedItems: BooleanArray = BooleanArray(notes.size)
        private set
    /**
     * While true, bound cards show their checkboxes and hide the reminder row.
     */
    var selectionMode = false
    /**
     * Set on attach; while it is null, showNoResults does nothing.
     */
    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        list = recyclerView
    }

    /**
     * Shows or hides the no-results text laid out beside this adapter's list: tv_noResults on the
     * main screen's tabs, tv_no_item on the other screens.
     */
    fun showNoResults(show: Boolean) = showNoResultsBeside(list, show)

    /**
     * Returns a new NoteFilter bound to this adapter on every call.
     */
    override fun getFilter(): Filter {
        return NoteFilter(this)
    }

    fun getItem(position: Int): Note {
        return notes!![position]
    }

    override fun getItemCount(): Int {
        return notes!!.size
    }

    /**
     * Refills notes and allNotes in place, so any other holder of these list objects sees the new
     * contents. It also leaves selection mode. For example, five new notes give a selectedItems
     * array of five false flags.
     */
    fun updateNotes(newNotes: java.util.ArrayList<Note>) {
        println(
                "newNotes = [$newNotes]"
        )
        notes!!.clear()
        notes!!.addAll(newNotes)
        allNotes!!.clear()
        allNotes!!.addAll(newNotes)
        selectedItems = BooleanArray(newNotes.size)
        selectionMode = false
        Log.e("notes_list_issue", "" + "addTasks - notes size - " + notes!!.size)
        notifyDataSetChanged()
    }

    /**
     * Swaps in a fresh list object copied from data, or an empty one when data is empty. It does
     * not change allNotes, selectedItems or selectionMode.
     */
    fun setNotes(data: List<Note>) {
        if (!data.isEmpty()) {
            notes = null
            notes = java.util.ArrayList()
            notes!!.addAll(data)
            notifyDataSetChanged()
        } else {
            notes!!.size
            notes = java.util.ArrayList()
            notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val note = getItem(position)
        // A nonzero priority is used directly as the ARGB card colour; 0 falls back to white.
        if (note.priority != 0) holder.cardView.setCardBackgroundColor(note.priority) else holder.cardView.setCardBackgroundColor(
                Color.WHITE)
        val category = note.category
        if (category != null && category != "") {
            holder.titleText.visibility = View.VISIBLE
            holder.titleText.text = category
        } else holder.titleText.visibility = View.GONE
        val ringtone = note.ringtone
        if (ringtone != null && ringtone != "") {
            holder.detailsText.visibility = View.VISIBLE
            // The ringtone string is parsed as HTML before it is shown in the details line.
            holder.detailsText.text = Html.fromHtml(ringtone)
        } else holder.detailsText.visibility = View.GONE
        holder.dateTimeText.text = FileUtils.formatNoteDate(note.createdTime)
        // A modifiedTime of 0 means no reminder, so the reminder icon is hidden.
        if (note.modifiedTime != 0L) {
            holder.reminderLayout.visibility = View.VISIBLE
            // Synced notes show content without its last character, then " , ", then the formatted
            // time. For example, content "Daily." becomes "Daily , " followed by the time.
            // Unsynced notes show the full formatted date instead.
            if (!note.isSynced) holder.reminderText.text = FileUtils.formatNoteDate(note.modifiedTime) else holder.reminderText.text =
                    note.content!!.substring(0, note.content!!.length - 1) + " , " + FileUtils.formatTime(
                            note.modifiedTime)
            holder.reminderImage.visibility = View.VISIBLE
        } else {
            // A recycled holder may still show another note's reminder.
            holder.reminderText.text = ""
            holder.reminderImage.visibility = View.GONE
        }
        // There are four cases. Starred and deleted shows "*" plus location with the star-tag icon
        // tinted by groupId. Starred alone shows the location with the plain tag icon. Deleted
        // alone shows "*" in colorPrimaryDark. Neither hides the name and makes the icon
        // INVISIBLE, so it still keeps its space.
        if (note.isStarred && note.isDeleted) {
            holder.tagNameText.visibility = View.VISIBLE
            holder.tagNameText.text = "*" + note.location!!
            holder.tagStarImage.visibility = View.VISIBLE
            holder.color = note.groupId!!
            holder.tagStarImage.setImageResource(R.drawable.ic_tag_star)
            holder.tagStarImage.setColorFilter(holder.color)
            holder.dashView.setBackgroundColor(holder.color)
        } else if (note.isStarred) {
            holder.tagNameText.visibility = View.VISIBLE
            holder.tagNameText.text = note.location!!
            holder.tagStarImage.visibility = View.VISIBLE
            holder.color = note.groupId!!
            holder.tagStarImage.setImageResource(R.drawable.ic_tag)
            holder.tagStarImage.setColorFilter(holder.color)
            holder.dashView.setBackgroundColor(holder.color)
        } else if (note.isDeleted) {
            holder.tagNameText.visibility = View.VISIBLE
            holder.tagNameText.text = "*"
            holder.tagStarImage.visibility = View.VISIBLE
            holder.tagStarImage.setImageResource(R.drawable.ic_star_tool)
            holder.tagStarImage.setColorFilter(holder.itemView.resources.getColor(R.color.colorPrimaryDark))
            holder.dashView.setBackgroundColor(holder.itemView.resources.getColor(R.color.colorPrimaryDark))
        } else {
            holder.tagStarImage.visibility = View.INVISIBLE
            holder.tagNameText.visibility = View.GONE
            holder.dashView.setBackgroundColor(holder.itemView.resources.getColor(R.color.dark_gray))
        }
        val soundLink = note.link
        if (soundLink != null && soundLink != "") holder.soundImage.visibility = View.VISIBLE else holder.soundImage.visibility =
                View.GONE
        val sketch = note.image
        // The sketch is shown only when image is set and the note is pinned. It is decoded again
        // on every bind.
        if (sketch != null && note.isPinned) {
            holder.sketchImage.visibility = View.VISIBLE
            holder.sketchImage.setImageBitmap(FileUtils.decodeBitmap(sketch))
        } else holder.sketchImage.visibility = View.GONE
        // All six icons are hidden first, because a recycled holder may still show another note's
        // attachments.
        holder.image1.visibility = View.GONE
        holder.image2.visibility = View.GONE
        holder.image3.visibility = View.GONE
        holder.audio1Image.visibility = View.GONE
        holder.audio2Image.visibility = View.GONE
        holder.audio3Image.visibility = View.GONE
        val paths = note.tags
        if (paths != null) {
            // Only lists of one to three paths reveal icons, and only for files that exist on
            // disk. Lists with zero or more than three entries leave every image icon hidden.
            when (paths.size) {
                3 -> {
                    if (File(paths[0]).exists()) holder.image1.visibility = View.VISIBLE
                    if (File(paths[1]).exists()) holder.image2.visibility = View.VISIBLE
                    if (File(paths[2]).exists()) holder.image3.visibility = View.VISIBLE
                }
                2 -> {
                    if (File(paths[0]).exists()) holder.image1.visibility = View.VISIBLE
                    if (File(paths[1]).exists()) holder.image2.visibility = View.VISIBLE
                }
                1 -> if (File(paths[0]).exists()) holder.image1.visibility = View.VISIBLE
            }
        }
        val audios = note.attachments
        if (audios != null) {
            // This follows the same rule as the image paths: one to three entries, each icon shown
            // only if its file exists.
            when (audios.size) {
                3 -> {
                    if (File(audios[0]).exists()) holder.audio1Image.visibility = View.VISIBLE
                    if (File(audios[1]).exists()) holder.audio2Image.visibility = View.VISIBLE
                    if (File(audios[2]).exists()) holder.audio3Image.visibility = View.VISIBLE
                }
                2 -> {
                    if (File(audios[0]).exists()) holder.audio1Image.visibility = View.VISIBLE
                    if (File(audios[1]).exists()) holder.audio2Image.visibility = View.VISIBLE
                }
                1 -> if (File(audios[0]).exists()) holder.audio1Image.visibility = View.VISIBLE
            }
        }
        // The checkbox state is restored from selectedItems on every bind, because holders are
        // reused across positions.
        holder.checkBox.isChecked = selectedItems[position]
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE // Show checkboxes
            // INVISIBLE keeps the row's space, so the card height stays the same in selection
            // mode. Outside selection mode, the row is always made visible, even for notes without
            // a reminder.
            holder.reminderLayout.visibility = View.INVISIBLE
        } else {
            selectionMode = false
            holder.reminderLayout.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE // Hide checkboxes
        }
        // New listeners are made on every bind, so each one captures the position the holder
        // currently shows.
        holder.checkBox.setOnClickListener(NoteCheckBoxClickListener(this, position))
        holder.cardView.setOnClickListener(ItemClickListener(this, holder, position))
        holder.cardView.setOnLongClickListener(ItemLongClickListener(this, position))
        // When no content view is visible, the position is reported as empty. The date, tag and
        // reminder views are not part of this check.
        if (holder.sketchImage.visibility == View.GONE && holder.titleText.visibility == View.GONE && holder.detailsText.visibility == View.GONE && holder.image1.visibility == View.GONE && holder.image2.visibility == View.GONE && holder.image3.visibility == View.GONE && holder.audio1Image.visibility == View.GONE && holder.audio2Image.visibility == View.GONE && holder.audio3Image.visibility == View.GONE) {
            clickListener.onEmptyItem(position)
        }
    }

    /**
     * Resets the flags for positions below itemCount and leaves selection mode. It then rebinds
     * every item so the checkboxes disappear.
     */
    fun clearSelection() {
        selectionMode = false
        // Clear all selections
        for (i in 0 until itemCount) {
            if (selectedItems[i]) {
                selectedItems[i] = false
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        // The view is inflated against the parent for layout params but not attached; RecyclerView
        // attaches it itself.
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_note_list, parent, false)
        return NoteViewHolder(inflatedView)
    }

    class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.mainLL)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_long_click)
        val hideTagLayout: LinearLayout = itemView.findViewById(R.id.ll_hide_tag)
        val titleText: TextView = itemView.findViewById(R.id.item_title)
        val detailsText: TextView = itemView.findViewById(R.id.item_details)
        val tagStarImage: ImageView = itemView.findViewById(R.id.item_tag_star)
        val tagNameText: TextView = itemView.findViewById(R.id.item_tagname)
        val dateTimeText: TextView = itemView.findViewById(R.id.item_date_time)
        val reminderText: TextView = itemView.findViewById(R.id.item_txt_reminder)
        val reminderImage: ImageView = itemView.findViewById(R.id.item_img_reminder)
        val image1: ImageView = itemView.findViewById(R.id.item_image1)
        val image2: ImageView = itemView.findViewById(R.id.item_image2)
        val image3: ImageView = itemView.findViewById(R.id.item_image3)
        val audio1Image: ImageView = itemView.findViewById(R.id.item_audio1)
        val audio2Image: ImageView = itemView.findViewById(R.id.item_audio2)
        val audio3Image: ImageView = itemView.findViewById(R.id.item_audio3)
        val sketchImage: ImageView = itemView.findViewById(R.id.item_sketch)
        val soundImage: ImageView = itemView.findViewById(R.id.item_sound)
        /**
         * This holds the tag tint taken from groupId. Only the starred branches assign it, so
         * other notes keep whatever value the holder last had.
         */
        var color = 0
        val dashView: View = itemView.findViewById(R.id.item_view_dash)
        val reminderLayout: View = itemView.findViewById(R.id.reminderRL)

    }

    init {
        // This is a cast, not a copy, so notes shares the caller's list while allNotes gets its
        // own copy.
        this.notes = notes as java.util.ArrayList<Note>?
        allNotes = java.util.ArrayList(notes)
    }
}

/**
 * Shows or hides the no-results text laid out beside a list: tv_noResults on the main screen's
 * tabs, tv_no_item on the other screens. Both list adapters use it.
 */
internal fun showNoResultsBeside(list: RecyclerView?, show: Boolean) {
    // Returns quietly when the list is not attached yet or its parent is not a ViewGroup.
    val parent = list?.parent as? ViewGroup ?: return
    val siblings = (0 until parent.childCount).map { parent.getChildAt(it) }
    // Only direct siblings of the list are searched. tv_noResults wins over tv_no_item if both
    // exist, and if neither exists nothing changes.
    val empty = siblings.firstOrNull { it.id == R.id.tv_noResults }
        ?: siblings.firstOrNull { it.id == R.id.tv_no_item } ?: return
    // GONE rather than INVISIBLE, so the hidden text takes up no layout space.
    empty.visibility = if (show) View.VISIBLE else View.GONE
}
