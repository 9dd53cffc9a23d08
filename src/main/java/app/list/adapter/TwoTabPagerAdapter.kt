/*
 * Pages a note fragment at position 0 and a task fragment at position 1, both created once with
 * the adapter, and forwards filtering, edit mode and selection back-handling to them.
 */
package app.list.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.notes.feature.NoteFragment
import app.notes.feature.TaskFragment

class TwoTabPagerAdapter(fm: FragmentManager,private val count: Int) : FragmentPagerAdapter(fm, count) {
    var noteFragment: NoteFragment = NoteFragment()
    var taskFragment: TaskFragment = TaskFragment()

    override fun getItem(position: Int): Fragment {
        return if (position == 1) taskFragment else noteFragment
    }

    override fun getCount(): Int {
        return count
    }

    fun filterNotes(query: String?) {
        noteFragment.filterNotes(query)
    }

    fun filterTasks(query: String?) {
        taskFragment.filterTasks(query)
    }

    fun setEditMode(isEdit: Boolean) {
        noteFragment.setStateChanged(isEdit)
        taskFragment.onStateChanged(isEdit)
    }

    /**
     * Position 0 asks the note fragment, 1 asks the task fragment, and any other position returns
     * false.
     */
    fun hasItemsAt(position: Int): Boolean {
        when (position) {
            0 -> {
                return noteFragment.handleSelectionBack()
            }
            1 -> {
                return taskFragment.exitSelectionMode()
            }
        }
        return false
    }
}
