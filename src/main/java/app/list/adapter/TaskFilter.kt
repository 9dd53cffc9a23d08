package app.list.adapter

import android.widget.Filter

import app.model.Task
import app.notes.feature.TaskFragment

/**
 * Matches tasks whose details contain the query, ignoring case.
 */
class TaskFilter(private val adapter: TaskListAdapter2) : Filter() {

    /**
     * Runs on the Filter worker thread, yet it rewrites adapter lists and calls TaskFragment from
     * there. A null query throws.
     */
    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        adapter.matchedTasks = ArrayList()
        if (charSequence!!.isEmpty()) {
            adapter.visibleTasks!!.clear()
            adapter.visibleTasks!!.addAll(adapter.allTasks!!)
            adapter.matchedTasks!!.addAll(adapter.visibleTasks!!)
        } else {
            // Lowercases the query and trims characters at or below space, so "  Milk " becomes
            // "milk". Null details become "null" through toString.
            val filterPattern = charSequence.toString().toLowerCase().trim { it <= ' ' }
            var i = 0
            while (i < adapter.allTasks!!.size) {
                if (adapter.allTasks!![i].details.toString().toLowerCase().contains(filterPattern)) adapter.matchedTasks!!.add(adapter.allTasks!![i])
                i++
            }
        }
        filterResults.values = adapter.matchedTasks
        filterResults.count = adapter.matchedTasks!!.size
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (filterResults.count <= 0) TaskFragment.setEmptyViewVisibility(0) else TaskFragment.setEmptyViewVisibility(8)
        return filterResults
    }

    /**
     * Runs on the main thread. performFiltering always sets values to a list, so the else branch
     * handles its results.
     */
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        if (filterResults!!.values == null && filterResults.count <= 0) {
            adapter.visibleTasks!!.clear()
            adapter.visibleTasks = adapter.allTasks
            adapter.showTasks(adapter.allTasks!!)
        } else adapter.showTasks((filterResults.values as ArrayList<Task>))
    }

}
