/*
 * Supplies a pager's pages from a pair of fragments chosen by the title string: "Export", "Voice",
 * "Trash" or "All". init builds only that title's pair, and getItem returns those same instances,
 * with the task-side fragment at position 1 and the note-side one at any other position. The other
 * methods forward search, refresh, title binding, selection handling and share, delete or restore
 * actions to one fragment of a pair. A method that touches a pair other than the title's reads an
 * unset lateinit field and throws UninitializedPropertyAccessException.
 */
package app.list.adapter

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.notes.feature.FeatureFragment
import app.notes.feature.FeatureFragment2
import app.notes.feature.NotesFragment
import app.notes.feature.RecordingsFragment
import app.notes.feature.TaskListFragment
import app.notes.feature.WavListFragment
import app.notes.feature.ZipFilesFragment
import app.notes.feature.ZipListFragment

/**
 * fm is force-unwrapped, so a null manager throws here, and count is also the value getCount
 * reports.
 */
class FeaturePagerAdapter(fm: FragmentManager?,private val count: Int, var title: String) : FragmentPagerAdapter(fm!!, count) {
    lateinit var voiceNoteFragment: WavListFragment
    lateinit var voiceTaskFragment: RecordingsFragment

    lateinit var exportNoteFragment: ZipListFragment
    lateinit var exportTaskFragment: ZipFilesFragment

    lateinit var trashNoteFragment: NotesFragment
    lateinit var trashTaskFragment: TaskListFragment

    lateinit var noteFeatureFragment: FeatureFragment2
    lateinit var taskFeatureFragment: FeatureFragment

    /**
     * Titles must match exactly and case-sensitively; any other title builds no fragments at all.
     */
    init {
        if (title == "Export") {
            exportNoteFragment = ZipListFragment()
            exportTaskFragment = ZipFilesFragment()
        } else if (title == "Voice") {
            voiceNoteFragment = WavListFragment()
            voiceTaskFragment = RecordingsFragment()
        } else if (title == "Trash") {
            trashNoteFragment = NotesFragment()
            trashTaskFragment = TaskListFragment()
        } else if (title == "All") {
            taskFeatureFragment = FeatureFragment()
            noteFeatureFragment = FeatureFragment2()
        }
    }

    /**
     * For the title "Voice", position 1 gives voiceTaskFragment and position 0 gives
     * voiceNoteFragment, and repeated calls return the same instance each time.
     */
    override fun getItem(position: Int): Fragment {
        if (title == "Export") {
            return if (position == 1) {
                exportTaskFragment
            } else {
                exportNoteFragment
            }
        } else if (title == "Voice") {
            return if (position == 1) {
                voiceTaskFragment
            } else {
                voiceNoteFragment
            }
        } else if (title == "Trash") {
            return if (position == 1) {
                trashTaskFragment
            } else {
                trashNoteFragment
            }
        } else if (title == "All") {
            return if (position == 1) {
                taskFeatureFragment
            } else {
                noteFeatureFragment
            }
        }
        return if (position == 1) exportTaskFragment else exportNoteFragment
    }

    override fun getCount(): Int {
        return count
    }

    /**
     * The search, refresh and title-binding methods below use only the "All" pair, so they need
     * that title.
     */
    fun searchNotes(query: String?) {
        noteFeatureFragment.filterNotes(query)
    }

    fun searchTasks(query: String?) {
        taskFeatureFragment.filterTasks(query)
    }

    fun startTaskFeature() {
        taskFeatureFragment.reloadCurrentTab()
    }

    fun startNoteFeature() {
        noteFeatureFragment.refreshCurrentList()
    }

    fun bindNoteTitle(isEmpty: Int, tvTitle: TextView, title: String) {
        noteFeatureFragment.showCategory(isEmpty, tvTitle, title)
    }

    fun bindTaskTitle(isEmpty: Int, tvTitle: TextView, title: String) {
        taskFeatureFragment.observeCategoryTitle(isEmpty, tvTitle, title)
    }

    /**
     * Has the note-side fragment of the title's pair clear or leave its selection and returns that
     * call's Boolean; an unmatched title does nothing and returns false.
     */
    fun hasNoteSelection(): Boolean {
        return when (title) {
            "Export" -> {
                exportNoteFragment.clearSelection()
            }

            "Voice" -> {
                voiceNoteFragment.clearSelection()
            }

            "Trash" -> {
                trashNoteFragment.exitSelectionMode()
            }

            "All" -> {
                noteFeatureFragment.exitSelectionMode()
            }
            else -> {
                false
            }
        }
    }

    /**
     * Same dispatch for the task-side fragment of the title's pair.
     */
    fun hasTaskSelection(): Boolean {
        return when (title) {
            "Export" -> {
                exportTaskFragment.clearSelectionIfAny()
            }

            "Voice" -> {
                voiceTaskFragment.clearSelectionIfAny()
            }

            "Trash" -> {
                trashTaskFragment.exitSelectionMode()
            }

            "All" -> {
                taskFeatureFragment.exitSelectionMode()
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Each share, delete, restore or clear method below uses one fixed pair, so shareVoiceTasks,
     * for example, needs the title "Voice".
     */
    fun shareExportTasks() {
        exportTaskFragment.shareSelected()
    }

    fun shareVoiceTasks() {
        voiceTaskFragment.shareSelected()
    }

    fun deleteVoiceTasks() {
        voiceTaskFragment.deleteSelected()
    }

    fun deleteVoiceNotes() {
        voiceNoteFragment.deleteSelected()
    }

    fun deleteExportTasks() {
        exportTaskFragment.deleteSelected()
    }

    fun deleteExportNotes() {
        exportNoteFragment.deleteSelected()
    }

    fun shareExportNotes() {
        exportNoteFragment.shareSelected()
    }

    fun shareVoiceNotes() {
        voiceNoteFragment.shareSelected()
    }

    /**
     * The Trash pair is driven through the fragments' confirm methods rather than by acting on any
     * data here.
     */
    fun restoreTrashTasks() {
        trashTaskFragment.confirmRestore()
    }

    fun clearTrashTasks() {
        trashTaskFragment.confirmDelete()
    }

    fun clearTrashNotes() {
        trashNoteFragment.confirmDeleteSelected()
    }

    fun restoreTrashNotes() {
        trashNoteFragment.confirmRestoreSelected()
    }
}
