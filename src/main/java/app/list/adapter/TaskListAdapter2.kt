/*
 * Shows tasks as cards in a RecyclerView, with a checkbox selection mode and text filtering. Two
 * lists are kept: allTasks, the full set the filter searches, and visibleTasks, the rows on
 * screen. They start as the same list object and part once showTasks assigns a fresh one.
 * checkedItems holds one flag per visible row by index, so each method here that changes
 * visibleTasks also rebuilds or resizes it. Binding attaches click handlers that read
 * selectionMode and checkedItems, and the filter returns its matches through showTasks and
 * showNoResults.
 */
package app.list.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import app.listener.ItemActionListener
import app.model.Task
import app.notes.util.FileUtils

import com.ralrovo.notesreminder.R

import java.io.File

class TaskListAdapter2(task: MutableList<Task>, recyclerViewClickListener: ItemActionListener, var context: Context?) : RecyclerView.Adapter<TaskListAdapter2.TaskViewHolder>(), Filterable {
    var clickListener: ItemActionListener = recyclerViewClickListener
    /**
     * One flag per row of visibleTasks, by index. Bound checkboxes read it, and the checkbox and
     * long-press handlers write it.
     */
    var checkedItems: BooleanArray? = null
    var visibleTasks: ArrayList<Task>? = null
    var allTasks: ArrayList<Task>? = null
    var matchedTasks: ArrayList<Task>? = null
    /**
     * When true, rows show checkboxes and taps toggle them instead of reaching clickListener. A
     * long press or selectAll sets it; clearSelection and updateTasks clear it.
     */
    var selectionMode = false
    private var tagAdapter: TaskListAdapter? = null

    init {
        // The cast needs an ArrayList at runtime or it throws. No copy is made, so both lists here
        // are the caller's list and edits through them change it.
        visibleTasks = task as ArrayList<Task>
        allTasks = visibleTasks
        checkedItems = BooleanArray(task.size)
    }

    fun clearSelection() {
        selectionMode = false
        // itemCount is visibleTasks.size, so this relies on checkedItems being at least that long.
        for (i in 0 until itemCount) {
            if (checkedItems!![i]) checkedItems!![i] = false
        }
        notifyDataSetChanged()
    }

    /**
     * The tasks whose rows are checked, in list order.
     */
    val selectedTasks: List<Task?>
        get() = visibleTasks!!.filterIndexed { i, _ -> checkedItems!![i] }

    /**
     * Drops the task from both lists and its flag from checkedItems, so the indices stay aligned.
     */
    fun removeItem(task: Task?) {
        val position = visibleTasks!!.indexOf(task)
        if (position < 0) return
        visibleTasks!!.removeAt(position)
        // When both names refer to one list, the removal above already covered allTasks. Removing
        // by equality again would drop a second equal task.
        if (allTasks !== visibleTasks) allTasks!!.remove(task)
        // Removes the flag at the same index so later flags shift down with their rows; for
        // example, flags [true, false, true] with position 1 removed become [true, true].
        checkedItems = checkedItems!!.filterIndexed { i, _ -> i != position }.toBooleanArray()
        notifyItemRemoved(position)
    }

    /**
     * Enters selection mode with every row checked.
     */
    fun selectAll() {
        selectionMode = true
        // Sized to the visible rows, so tasks hidden by a filter get no flag.
        checkedItems = BooleanArray(itemCount) { true }
        notifyDataSetChanged()
    }

    private var list: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so showNoResults can reach the list this adapter is shown in; it is null until the
        // adapter is attached.
        list = recyclerView
    }

    /** The no-results text beside this adapter's list (see showNoResultsBeside). */
    fun showNoResults(show: Boolean) = showNoResultsBeside(list, show)

    /**
     * A new filter is made on each call; it reads and writes this adapter's lists directly.
     */
    override fun getFilter(): Filter {
        return TaskFilter(this)
    }

    fun getItem(position: Int): Task {
        return visibleTasks!![position]
    }

    override fun getItemCount(): Int {
        return visibleTasks!!.size
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = getItem(position)

        // A nonzero priority is passed straight in as the card's colour int; zero falls back to
        // white.
        if (task.priority != 0) {
            holder.cardView.setCardBackgroundColor(task.priority)
        } else {
            holder.cardView.setCardBackgroundColor(Color.WHITE)
        }

        // A null or empty details hides the title with GONE, so it takes no space.
        if (task.details != null && task.details != "") {
            holder.titleText.visibility = View.VISIBLE
            holder.titleText.text = task.details
        } else {
            holder.titleText.visibility = View.GONE
        }

        holder.dateTimeText.text = FileUtils.formatNoteDate(task.startTime)

        if (task.endTime != 0L) {
            holder.reminderLayout.visibility = View.VISIBLE
            if (!task.isSynced)
            {
                holder.reminderText.text = FileUtils.formatNoteDate(task.endTime)
            } else {
                // Shows notes without its last character, then " , " and the formatted end time;
                // notes "Daily;" gives "Daily , " followed by the time.
                holder.reminderText.text = "${task.notes!!.substring(0, task.notes!!.length - 1)} , ${FileUtils.formatTime(task.endTime)}"
            }
            holder.reminderIcon.visibility = View.VISIBLE
        } else {
            // A recycled holder may still show another task's reminder.
            holder.reminderText.text = ""
            holder.reminderIcon.visibility = View.GONE
        }

        // There are four cases from isStarred and isDeleted. Both shows "*" before tone with the
        // star-tag icon, and starred alone shows tone with the tag icon; these two store groupId
        // in the holder and read it back through getColor3 to tint the icon and dash. Deleted
        // alone shows "*" with the star icon in colorPrimaryDark. Neither hides the name and makes
        // the icon invisible, which keeps its space.
        if (task.isStarred && task.isDeleted) {
            holder.tagNameText.visibility = View.VISIBLE
            holder.tagNameText.text = "*${task.tone!!}"
            holder.tagStarIcon.visibility = View.VISIBLE
            holder.setColor(task.groupId!!)
            holder.tagStarIcon.setImageResource(R.drawable.ic_tag_star)
            holder.tagStarIcon.setColorFilter(holder.getColor3)
            holder.dashView.setBackgroundColor(holder.getColor3)
        } else if (task.isStarred) {
            holder.tagNameText.visibility = View.VISIBLE
            holder.tagNameText.text = task.tone!!
            holder.tagStarIcon.visibility = View.VISIBLE
            holder.setColor(task.groupId!!)
            holder.tagStarIcon.setImageResource(R.drawable.ic_tag)
            holder.tagStarIcon.setColorFilter(holder.getColor3)
            holder.dashView.setBackgroundColor(holder.getColor3)
        } else if (task.isDeleted) {
            holder.tagNameText.visibility = View.VISIBLE
            holder.tagNameText.text = "*"
            holder.tagStarIcon.visibility = View.VISIBLE
            holder.tagStarIcon.setImageResource(R.drawable.ic_star_tool)
            holder.tagStarIcon.setColorFilter(holder.itemView.resources.getColor(R.color.colorPrimaryDark))
            holder.dashView.setBackgroundColor(holder.itemView.resources.getColor(R.color.colorPrimaryDark))
        } else {
            holder.tagStarIcon.visibility = View.INVISIBLE
            holder.tagNameText.visibility = View.GONE
            holder.dashView.setBackgroundColor(holder.itemView.resources.getColor(R.color.dark_gray))
        }

        // The icons are hidden first because holders are reused; only paths that exist as files
        // turn an icon back on.
        holder.audio1Icon.visibility = View.GONE
        holder.audio2Icon.visibility = View.GONE
        holder.audio3Icon.visibility = View.GONE


        if (task.tags != null) {

            // tags holds file paths, and one to three entries map to the three icons in order. Any
            // other count leaves all of them hidden.
            when (task.tags?.size) {
                1 -> {
                    val str = task.tags!!
                    val fi = File(str[0])
                    if (fi.exists()) {
                        holder.audio1Icon.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    val str = task.tags!!
                    val fi = File(str[0])
                    if (fi.exists()) {
                        holder.audio1Icon.visibility = View.VISIBLE
                    }
                    val fi2 = File(str[1])
                    if (fi2.exists()) {
                        holder.audio2Icon.visibility = View.VISIBLE
                    }
                }
                3 -> {
                    val str = task.tags!!
                    val fi = File(str[0])
                    if (fi.exists()) {
                        holder.audio1Icon.visibility = View.VISIBLE
                    }
                    val fi2 = File(str[1])
                    if (fi2.exists()) {
                        holder.audio2Icon.visibility = View.VISIBLE
                    }
                    val fi3 = File(str[2])
                    if (fi3.exists()) {
                        holder.audio3Icon.visibility = View.VISIBLE
                    }
                }
            }
        }


        // Restores this row's flag, since the holder may have shown another row's state.
        holder.checkBox.isChecked = checkedItems!![position]

        // Selection mode hides the reminder area but keeps its space. Outside it, the area is
        // shown even when endTime is 0, with the text cleared and the icon hidden above.
        if (selectionMode) {
            holder.checkBox.visibility = View.VISIBLE
            holder.reminderLayout.visibility = View.INVISIBLE
        } else {
            selectionMode = false
            holder.reminderLayout.visibility = View.VISIBLE
            holder.checkBox.visibility = View.GONE
        }

        // The handler captures this bind's position as the index it writes in checkedItems.
        holder.checkBox.setOnClickListener(CheckBoxClickListener2(this, position))

        if (task.otherList != null) {
            if (task.otherList!!.isNotEmpty()) {
                // A new nested adapter is built on every bind; tagAdapter keeps only the latest
                // one.
                tagAdapter = TaskListAdapter(task, task.otherList, task.attachments, context)
                holder.listView.visibility = View.VISIBLE
                holder.listView.adapter = tagAdapter
            } else holder.listView.visibility = View.GONE
        } else holder.listView.visibility = View.GONE

        // When the title, nested list and all three audio icons are hidden, the listener is told
        // during binding, so it is called again each time that row is rebound.
        if (holder.titleText.visibility == View.GONE && holder.listView.visibility == View.GONE && holder.audio1Icon.visibility == View.GONE && holder.audio2Icon.visibility == View.GONE && holder.audio3Icon.visibility == View.GONE) {
            clickListener.onEmptyItem(position)
        }
        // The card and the row layout get the same tap handling; long presses on each go to their
        // own handler classes.
        holder.cardView.setOnClickListener(CardClickListener(this, holder, position))
        holder.cardView.setOnLongClickListener(CardLongClickListener(this, position))
        holder.mainLayout.setOnClickListener(RowClickListener(this, holder, position))
        holder.mainLayout.setOnLongClickListener(ItemLongClickListener2(this, position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_task_list, parent, false)
        return TaskViewHolder(view)
    }

    /**
     * Replaces both lists' contents in place, so a caller holding allTasks sees the change, and
     * drops any selection.
     */
    fun updateTasks(newNotes: ArrayList<Task>) {
        // newNotes may be allTasks itself (the fragment's list), so it is copied before clearing.
        val tasks = ArrayList(newNotes)
        visibleTasks!!.clear()
        visibleTasks!!.addAll(tasks)

        // If visibleTasks and allTasks are one list, this clear removes the copy added above, so
        // the list ends with one set, not two.
        allTasks!!.clear()
        allTasks!!.addAll(tasks)

        checkedItems = BooleanArray(tasks.size)
        selectionMode = false
        notifyDataSetChanged()
    }

    /**
     * Assigns a new list, so visibleTasks stops sharing storage with allTasks. checkedItems keeps
     * its flags, cut or padded to the new count.
     */
    fun showTasks(data: MutableList<Task>) {
        // Both branches build a fresh list, and data's elements are copied into it, so later edits
        // to data do not reach the rows.
        if (data.isEmpty()) {
            visibleTasks = ArrayList()
            notifyDataSetChanged()
        } else {
            visibleTasks = null
            visibleTasks = ArrayList()
            visibleTasks!!.addAll(data)
            notifyDataSetChanged()
        }
        // copyOf truncates or pads with false: 5 flags and 3 rows keep the first three, while 2
        // flags and 4 rows add two unchecked ones.
        checkedItems = checkedItems!!.copyOf(visibleTasks!!.size)
    }

    /**
     * Finds each row view once, when the row is inflated, so binding only sets values.
     */
    class TaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.mainLL)
        val mainLayout: RelativeLayout = itemView.findViewById(R.id.mainRL)
        val checkBox: CheckBox = itemView.findViewById(R.id.cb_long_click)
        val tagHideLayout: LinearLayout = itemView.findViewById(R.id.ll_hide_tag)
        val titleText: TextView = itemView.findViewById(R.id.item_title)
        val tagStarIcon: ImageView = itemView.findViewById(R.id.item_tag_star)
        val tagNameText: TextView = itemView.findViewById(R.id.item_tagname)
        val dateTimeText: TextView = itemView.findViewById(R.id.item_date_time)
        val reminderText: TextView = itemView.findViewById(R.id.item_txt_reminder)
        val reminderIcon: ImageView = itemView.findViewById(R.id.item_img_reminder)
        val audio1Icon: ImageView = itemView.findViewById(R.id.item_audio1)
        val audio2Icon: ImageView = itemView.findViewById(R.id.item_audio2)
        val audio3Icon: ImageView = itemView.findViewById(R.id.item_audio3)
        val dashView: View = itemView.findViewById(R.id.item_view_dash)
        val listView: ListView = itemView.findViewById(R.id.listView)
        val reminderLayout: View = itemView.findViewById(R.id.reminderRL)
        /**
         * Stores the value from setColor, read back through getColor3. It is 0 until set, and a
         * recycled holder keeps its previous value.
         */
        private var color: Int = 0

        fun setColor(c: Int) {
            color = c
        }

        val getColor3: Int
            get() = color
    }

}
