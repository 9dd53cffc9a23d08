package app.list.adapter

import android.util.Log
import android.widget.Filter
import app.model.Note
import java.util.Locale

/**
 * Filters the adapter's notes by whether their category text contains the query.
 */
class NoteFilter(private val adapter: NoteListAdapter) : Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // A fresh list is made on every pass, so no matches carry over from an earlier query.
        adapter.filteredNotes = ArrayList()
        println("constraint = [$constraint]")
        println("notesDupli = " + adapter.allNotes!!.size)
        // A null constraint throws here, so callers must pass at least an empty string.
        println("constraint.isEmpty = " + (constraint!!.isEmpty()))
        if (constraint.isNotEmpty()) {
            // Matching ignores case and outer whitespace: " Work " matches a category "WORK".
            val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
            for (note in adapter.allNotes!!) {
                if (note.category.toString().lowercase(Locale.getDefault()).contains(filterPattern)) {
                    adapter.filteredNotes!!.add(note)
                }
            }
        } else {
            // An empty query takes a full copy of allNotes and returns every note.
            val notes = ArrayList(adapter.allNotes!!)
            Log.e("notes_list_issue", "getFilter - notes - ${notes.size}")
            adapter.filteredNotes!!.addAll(notes)
        }
        results.values = adapter.filteredNotes
        results.count = adapter.filteredNotes!!.size
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // The empty view of the list being filtered is shown only when nothing matched.
        adapter.showNoResults(results!!.count <= 0)
        // Null values with no count fall back to the unfiltered allNotes. Only the shown notes
        // change, so allNotes keeps the full list for the next query.
        if (results.values == null && results.count <= 0) {
            adapter.notes!!.clear()
            Log.e("notes_list_issue", "publishResults - else - notes size - ${adapter.notes!!.size}")
            adapter.setNotes(adapter.allNotes!!)
        } else {
            Log.e("notes_list_issue", "publishResults - notes size - ${adapter.notes!!.size}")
            adapter.setNotes(results.values as ArrayList<Note>)
        }
    }
}
