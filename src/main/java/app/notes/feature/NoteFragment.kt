/*
 * Shows the stored notes in a RecyclerView and rebuilds the list through NoteLoadTask, which reads
 * NoteRepository on a worker thread and then, on the main thread, sets noteList, the layout
 * manager and a new NoteListAdapter. The task is also the adapter's ItemActionListener, so item
 * clicks, long presses and empty-item deletes reach this fragment through the task's weak
 * reference. Long-press selection hides the activity's fab_add and fab_sound buttons and shows
 * bottomNavigationView, and handleSelectionBack and showAddButtons put them back. noteManager and
 * the views exist only after onCreateView, and the refresh receiver lives from onCreate to
 * onDestroy.
 */
package app.notes.feature

import android.app.Activity
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.MainActivity
import app.list.adapter.NoteListAdapter
import app.listener.ItemActionListener
import app.model.Note
import app.notes.data.NoteRepository
import app.notes.util.ReminderAlarms
import app.prefs.ReminderPrefs
import app.resource.ids.ViewIds
import app.ui.title.TitleViewModelTwo
import java.lang.ref.WeakReference

/**
 * Lists notes, reloading them on a background task whenever they change, and swaps the add and
 * sound buttons for the bottom bar while items are selected.
 */
class NoteFragment : BaseFragment() {

    /**
     * Set in onCreateView; reading it any earlier, by any path, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noteManager: NoteRepository
    /**
     * Null until the first non-empty load. An empty load leaves the previous list here while the
     * empty view shows.
     */
    var noteList: ArrayList<Note>? = null
    /**
     * Null until the first non-empty load, which is why handleSelectionBack and filterNotes check
     * it. An empty load does not clear it.
     */
    var noteAdapter: NoteListAdapter? = null
    /**
     * Seeded from ReminderPrefs.isShowList in onCreateView and read only when a non-empty load
     * finishes, so a change shows on the next load.
     */
    private var stateChanged: Boolean = false

    private var firstParam: String? = null
    private var secondParam: String? = null
    /**
     * Views bound in onCreateView. NoteLoadTask and the selection handlers use them, so those must
     * not run before it.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var noteViewModel: TitleViewModelTwo
    lateinit var noItemView: TextView
    lateinit var bottomNavigationView: BottomNavigationView

    /**
     * Handles Back while items are selected: clears the selection, restores both buttons and hides
     * the bottom bar. Returns true only when it consumed the press, and false before the first
     * load creates an adapter.
     */
    fun handleSelectionBack(): Boolean {
        // No adapter means no selection, so Back is left to the default handling.
        val adapter = noteAdapter ?: return false
        if (adapter.selectionMode) {
            adapter.clearSelection()
            // The buttons are in the activity's layout, not this fragment's view. A host that is
            // not MainActivity throws ClassCastException.
            val fab = (activity!! as MainActivity).findViewById<FloatingActionButton>(ViewIds.fab_add)
            fab.setVisibility(View.VISIBLE)
            (activity!! as MainActivity).findViewById<FloatingActionButton>(ViewIds.fab_sound).setVisibility(View.VISIBLE)
            bottomNavigationView.setVisibility(View.GONE)
            return true
        }
        return false
    }

    private val navigationListener =
        NoteMenuListener(this)

    /**
     * True gives a single-column list and false a two-column staggered grid. The reload applies
     * the new layout.
     */
    fun setStateChanged(stateChanged: Boolean) {
        this.stateChanged = stateChanged
        println("Meenu NoteFragment.stateChanged $stateChanged")
        loadNotes()
    }

    /**
     * One instance per fragment, so onDestroy unregisters exactly the object that onCreate
     * registered for "custom-note-refresh".
     */
    private val refreshReceiver: BroadcastReceiver =
        NoteRefreshReceiver(this)

    /**
     * Filter.filter runs asynchronously and publishes on the main thread. Before the first load
     * the query is dropped, and this method does not re-filter the new adapter that a reload
     * installs.
     */
    fun filterNotes(query: String?) {
        if (noteAdapter != null) {
            noteAdapter!!.filter.filter(query)
        }
    }

    fun showNoteAd() {
        ReminderAlarms().startReminderService(getContext(), false, "note")
    }

    /**
     * Hides the list and shows tv_no_item; noteList and noteAdapter keep their old values.
     */
    fun showEmptyView() {
        noItemView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    /**
     * Every call starts a new task, and each finished task installs a fresh adapter.
     */
    fun loadNotes() {
        // Tasks are neither cancelled nor merged, so two quick calls run two loads, each with its
        // own progress dialog. execute uses the default serial executor, so the loads run in order
        // and the later result is installed last.
        NoteLoadTask(this).execute()
    }

    fun showAddButtons() {
        // Same button restore as handleSelectionBack, but the selection is not cleared here; the
        // new adapter from the reload starts with none.
        val fab = (requireActivity() as MainActivity).findViewById<FloatingActionButton>(ViewIds.fab_add)
        fab.setVisibility(View.VISIBLE)
        (requireActivity() as MainActivity).findViewById<FloatingActionButton>(ViewIds.fab_sound).setVisibility(View.VISIBLE)
        bottomNavigationView.setVisibility(View.GONE)
        loadNotes()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 200 with PARAM_FROM_FAB, a blank note is deleted and any other is archived.
        // The reminder service starts only if the returned note has isArchived true.
        if (requestCode == 200) {
            // A cancelled result or a missing intent changes nothing and does not reload.
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.hasExtra("PARAM_FROM_FAB")) {
                    // A new note left blank comes back without a note: nothing to store or delete.
                    val noteB = data.getSerializableExtra("intent_task_note") as Note? ?: return
                    // The flag defaults to false, so a returned note without intent_blank_note is
                    // archived.
                    if (!data.getBooleanExtra("intent_blank_note", false)) {
                        noteManager.archiveNote(noteB)
                    } else {
                        noteManager.deleteNote(noteB)
                    }
                    loadNotes()
                    if (noteB.isArchived == true) {
                        showNoteAd()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        noteViewModel = ViewModelProvider(this).get(TitleViewModelTwo::class.java)
        noteViewModel.updateTitle("Create Your First Note")
        // Without arguments both params stay null.
        if (getArguments() != null) {
            firstParam = arguments?.getString("param1")
            secondParam = arguments?.getString("param2")
        }
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // fragment, not its view.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(refreshReceiver, IntentFilter("custom-note-refresh"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        val view = inflater.inflate(R.layout.fragment_note, container, false)
        // The repository must exist before loadNotes, because the task reads it off the main
        // thread.
        noteManager = NoteRepository(activity)
        bottomNavigationView = view.findViewById(R.id.bottom_view)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)
        noItemView = view.findViewById(R.id.tv_no_item)
        noResultsView = view.findViewById(R.id.tv_noResults)
        recyclerView = view.findViewById(R.id.recycleView)
        // The saved layout choice is read before the first load, so the first layout matches it.
        stateChanged = (ReminderPrefs(requireActivity()).isShowList())
        loadNotes()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(refreshReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the fragment only weakly, so a pending load does not keep it alive. It also serves as
     * the adapter's item listener.
     */
    class NoteLoadTask internal constructor(noteFragment: NoteFragment) :
        AsyncTask<Void?, Void?, List<Note>?>(), ItemActionListener {
        /**
         * Stays null when the fragment was gone in onPreExecute or show threw, and onPostExecute
         * then has nothing to dismiss.
         */
        private var progressDialog: ProgressDialog? = null
        private val fragmentRef: WeakReference<NoteFragment> = WeakReference<NoteFragment>(noteFragment)

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before doInBackground. If the fragment has been collected,
            // no dialog is shown.
            val fragment = fragmentRef.get() ?: return
            // If the dialog cannot be shown, the error is logged and loading continues without it.
            try {
                progressDialog =
                    ProgressDialog.show(fragment.context, null, "Please Wait...")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Runs on a worker thread so the repository read does not block the UI. If the fragment
         * has been collected it returns null, which onPostExecute treats as no change.
         */
        override fun doInBackground(vararg params: Void?): List<Note>? {
            val fragment = fragmentRef.get() ?: return null
            return fragment.noteManager.getAllNotesSnapshot()!! as List<Note>
        }

        override fun onPostExecute(result: List<Note>?) {
            super.onPostExecute(result)
            // dismiss can throw once the dialog's window is gone, so errors are only logged.
            if (this.progressDialog != null) {
                try {
                    progressDialog!!.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            // A non-empty result shows the list, an empty one shows the empty view, and null
            // leaves both views unchanged.
            if (result != null && !result.isEmpty()) {
                // The fragment is fetched after dismissing, so the dialog closes even when the
                // fragment is gone.
                val fragment = fragmentRef.get() ?: return
                // The cast requires the repository to return an ArrayList; any other List type
                // throws ClassCastException.
                fragment.noteList = result as ArrayList<Note>
                fragment.noItemView.visibility = View.GONE
                fragment.recyclerView.visibility = View.VISIBLE
                // For example, with isShowList false in preferences, stateChanged is false and the
                // notes fill two staggered columns. The layout manager is replaced on every
                // non-empty load.
                if (!fragment.stateChanged) {
                    fragment.recyclerView.layoutManager = StaggeredGridLayoutManager(
                        2,
                        StaggeredGridLayoutManager.VERTICAL
                    )
                } else {
                    fragment.recyclerView.layoutManager = LinearLayoutManager(
                        fragment.activity,
                        RecyclerView.VERTICAL,
                        false
                    )
                }
                // A new adapter on each load starts with no selection.
                fragment.noteAdapter = NoteListAdapter(
                    result, this
                )
                fragment.recyclerView.adapter = fragment.noteAdapter
            } else if (result != null) {
                val fragment = fragmentRef.get() ?: return
                fragment.showEmptyView()
            }
        }

        /**
         * Clicks are ignored while selecting. A note with isPinned true opens the drawing screen
         * and any other opens the editor.
         */
        override fun onItemClick(view: View, position: Int) {
            val fragment = fragmentRef.get()!!
            if (!fragment.noteAdapter!!.selectionMode) {
                val clickedNote = fragment.noteAdapter!!.getItem(position)
                if (clickedNote.isPinned == true) {
                    fragment.openDrawing(clickedNote)
                } else {
                    fragment.openNoteEditor(clickedNote)
                }
                fragment.setLoading(false)
            }
        }

        /**
         * Deletes the note at this position, then reloads.
         */
        override fun onEmptyItem(position: Int) {
            val fragment = fragmentRef.get()!!
            // Only the repository changes here. The row leaves the screen when the reload installs
            // its new adapter.
            val note = fragment.noteAdapter!!.getItem(position)
            fragment.noteManager.deleteNote(note)
            fragment.loadNotes()
        }

        override fun onItemLongPress(view: View, position: Int): Boolean {
            val fragment = fragmentRef.get()!!
            // Hides both buttons and shows the bottom bar, reversing handleSelectionBack.
            if (fragment.noteAdapter!!.selectionMode) {
                val fab = (fragment.activity!! as MainActivity).findViewById<FloatingActionButton>(ViewIds.fab_add)
                fab.setVisibility(View.GONE)
                (fragment.activity!! as MainActivity).findViewById<FloatingActionButton>(ViewIds.fab_sound)
                    .setVisibility(View.GONE)
                fragment.bottomNavigationView.setVisibility(View.VISIBLE)
            }
            return false
        }
    }

    companion object {
        /**
         * Shared across instances and set by the latest onCreateView.
         */
        lateinit var noResultsView: TextView
        /**
         * Can be called from any thread, because the view is changed only on the main thread.
         */
        fun setEmptyViewVisibility(visibility: Int) {
            Handler(Looper.getMainLooper()).post(VisibilityRunnable(visibility))
        }

        /**
         * Static accessors for code outside the fragment. getNoteManager throws before
         * onCreateView despite its nullable return type.
         */
        fun getNoteAdapter(fragment: NoteFragment): NoteListAdapter? = fragment.noteAdapter
        fun getNoteList(fragment: NoteFragment): ArrayList<Note>? = fragment.noteList
        fun getNoteManager(fragment: NoteFragment): NoteRepository? = fragment.noteManager
        fun showAddButtonsFor(fragment: NoteFragment) = fragment.showAddButtons()
    }
}
