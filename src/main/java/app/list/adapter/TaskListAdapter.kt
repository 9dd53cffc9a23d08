/*
 * Feeds a ListView with a task's checklist rows. The items texts pair by position with
 * checkedStates, which stores each box as the string "true" or "false". getView reuses rows
 * through a holder kept in the view tag. Each checkbox tap goes to TaskCheckClickListener, which
 * writes the new state back into the same list and saves the task.
 */
package app.list.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import app.model.Task
import com.ralrovo.notesreminder.R

class TaskListAdapter(
    var taskModel: Task,
    var items: List<String>?,
    var checkedStates: MutableList<String>?, var context: Context?
) :
    BaseAdapter() {
    class TaskListViewHolder {
        lateinit var checkbox: CheckBox
        lateinit var titleView: TextView
    }

    /**
     * checkedValues and checkedList both read the single checkedStates list, so a change made
     * through one is seen through the other. Only checkedValues can replace the list.
     */
    var checkedValues: MutableList<String>?
        get() = checkedStates
        set(checkedStates) {
            this.checkedStates = checkedStates
        }
    val checkedList: MutableList<String>?
        get() = checkedStates

    override fun getCount(): Int {
        return items!!.size
    }

    /**
     * Returns the position itself, so callers wanting the row text must read items.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var viewHolder: TaskListViewHolder?
        var vi = convertView
        // A new row is inflated and its holder stored in the tag; a recycled row gets its holder
        // back from that tag.
        if (convertView == null) {
            viewHolder = TaskListViewHolder()
            vi = LayoutInflater.from(context).inflate(R.layout.adapter_task_list_item, null)!!
            viewHolder.titleView = vi.findViewById<View>(R.id.text) as TextView
            // The style is chosen once, when the row is inflated, from case-sensitive keywords in
            // taskModel.location. The first match wins: bold, then italic, then underline. A task
            // saved without a style has no keyword and keeps the row's default look.
            val style = taskModel.location ?: ""
            if (style.contains(
                    "bold",
                    ignoreCase = false
                )
            ) viewHolder.titleView.setTextAppearance(context, R.style.bold_style) else if (style.contains(
                    "italic",
                    ignoreCase = false
                )
            ) viewHolder.titleView.setTextAppearance(context, R.style.italic_style) else if (style.contains(
                    "underline",
                    ignoreCase = false
                )

            ) {
                viewHolder.titleView.setTextAppearance(context, R.style.normal_style)
                viewHolder.titleView.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }
            viewHolder.checkbox = vi.findViewById<View>(R.id.checkbox) as CheckBox
            vi.tag = viewHolder
        } else viewHolder = vi!!.tag as TaskListViewHolder

        // Populate text and checkbox
        viewHolder!!.titleView.text = items!![position]
        // toBoolean is true only for "true" in any letter case, so any other stored string shows
        // an unchecked box.
        viewHolder.checkbox.isChecked = checkedStates!!.get(position).toBoolean()
        // A listener is built per call so that it writes back to the position this row now shows.
        viewHolder.checkbox.setOnClickListener(TaskCheckClickListener(this, viewHolder, position))
        return vi
    }


}
