package app.list.adapter

import android.widget.Filter

import app.model.Task

/**
 * Matches tasks whose details contain the query, ignoring case.
 */
class TaskFilter(private val adapter: TaskListAdapter2) : Filter() {

    /**
     * Runs on the Filter worker thread, yet it rewrites adapter lists from there. A null query
     * throws.
     */
    override fun performFiltering(charSequence: CharSequence?): FilterResults {
        val filterResults = FilterResults()
        adapter.matchedTasks = ArrayList()
        if (charSequence!!.isEmpty()) {
            // Every task matches. visibleTasks may still be the allTasks list itself, so it is not
            // cleared here; publishResults shows a copy.
            adapter.matchedTasks!!.addAll(adapter.allTasks!!)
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
        return filterResults
    }

    /**
     * Runs on the main thread. performFiltering always sets values to a list, so the else branch
     * handles its results.
     */
    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
        // The empty view of the list being filtered is shown only when nothing matched.
        adapter.showNoResults(filterResults!!.count <= 0)
        if (filterResults.values == null && filterResults.count <= 0) {
            adapter.visibleTasks!!.clear()
            adapter.visibleTasks = adapter.allTasks
            adapter.showTasks(adapter.allTasks!!)
        } else adapter.showTasks((filterResults.values as ArrayList<Task>))
    }

}
