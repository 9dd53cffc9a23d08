/*
 * Shows notes in a grid or a list. It observes NoteRepository's LiveData and lets NotesObserver
 * fill the adapter, the empty view and the notes list. One adapter position indexes both
 * adapter.selectedItems and notes, so the delete and restore dialogs, whose Yes handlers walk the
 * selection again, need the two to stay in step. Notes returned from the editor come back through
 * onActivityResult, are saved or deleted, and trigger a reload. loadNotes needs the view to exist,
 * because it observes with viewLifecycleOwner.
 */
package app.notes.feature

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.adapter.NoteListAdapter
import app.model.Note
import app.notes.data.NoteRepository
import app.prefs.ReminderPrefs
import com.ralrovo.notesreminder.R

class NotesFragment : BaseFragment() {
    /**
     * Set by NotesObserver to the latest non-empty list; it is not cleared when the list becomes
     * empty.
     */
    var notes: ArrayList<Note>? = null
    var repository: NoteRepository? = null
    /**
     * Null until the first non-empty list arrives, and set back to null when the list empties, so
     * the next non-empty list builds a fresh adapter.
     */
    var adapter: NoteListAdapter? = null
    lateinit var recyclerView: RecyclerView
    lateinit var emptyView: TextView

    /**
     * Returns true only when a selection was active and has now been cleared; it returns false
     * when there is no adapter or no selection mode.
     */
    fun exitSelectionMode(): Boolean {
        if (adapter != null) {
            if (adapter!!.selectionMode) {
                adapter!!.clearSelection()
                return  true
            }
        } else {
            return false
        }

        return false
    }

    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * The selected notes are counted only to choose between the dialog and a prompt.
     * DeleteConfirmListener reads the selection again when Yes is tapped. With no adapter or no
     * items, nothing is shown.
     */
    fun confirmDeleteSelected() {
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                val selectedNotes = ArrayList<Note>()
                for (a in 0 until adapter!!.itemCount) {
                    if (adapter!!.selectedItems[a]) {
                        selectedNotes.add(notes!![a])
                    }
                }
                if (selectedNotes.size > 0) {
                    // view!! requires the fragment's view to exist; the wrapper applies
                    // CustomFontTheme to the dialog.
                    val context: Context = ContextThemeWrapper(view!!.context, R.style.CustomFontTheme)
                    val builder = AlertDialog.Builder(context)

                    builder.setTitle(R.string.delete_note)
                    builder.setPositiveButton("Yes", DeleteConfirmListener(this))

                    builder.setNegativeButton("No", DeleteCancelListener)
                    builder.show()
                } else {
                    showMessage("Please select item")
                }
            }
        }
    }

    /**
     * Same flow as confirmDeleteSelected, with RestoreConfirmListener handling Yes.
     */
    fun confirmRestoreSelected() {
        if (adapter != null) {
            if (adapter!!.itemCount > 0) {
                val selectedItems = ArrayList<Note>()
                for (a in 0 until adapter!!.itemCount) {
                    if (adapter!!.selectedItems[a]) {
                        selectedItems.add(notes!![a])
                    }
                }
                if (selectedItems.size > 0) {
                    val context: Context = ContextThemeWrapper(view!!.context, R.style.CustomFontTheme)
                    val builder = AlertDialog.Builder(context)

                    builder.setTitle(R.string.restore_note)
                    builder.setPositiveButton("Yes", RestoreConfirmListener(this))

                    builder.setNegativeButton("Not Now", RestoreCancelListener)
                    builder.show()
                } else {
                    showMessage("Please select item")
                }
            }
        }
    }

    /**
     * NotesObserver dismisses the progress when data arrives. Each call attaches a new observer
     * bound to the view lifecycle.
     */
    fun loadNotes() {
        showProgress(context)

        val liveNotes = repository!!.getNotesLive()
        liveNotes!!.observe(viewLifecycleOwner, NotesObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results with request code 200, RESULT_OK and non-null data are handled; anything
        // else gets just the super call.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            val updatedNote = data.getSerializableExtra("intent_task_note") as Note
            // A note that came back blank from the editor is removed instead of saved
            if (!data.getBooleanExtra("intent_blank_note", false)) {
                repository!!.archiveNote(updatedNote)
            } else {
                repository!!.deleteNote(updatedNote)
            }
            // Reloads so the list reflects the saved or deleted note.
            loadNotes()
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feature, container, false)

        repository = NoteRepository(activity)

        emptyView = view.findViewById(R.id.tv_no_item)

        recyclerView = view.findViewById<RecyclerView>(R.id.recycleView)

        // Uses a two-column staggered grid unless the preference asks for a list.
        if (!ReminderPrefs(requireActivity()).isShowList()) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }

        // Notes start loading as soon as the view is built, before it is returned.
        loadNotes()

        return view
    }
}
