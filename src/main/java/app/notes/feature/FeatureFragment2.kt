/*
 * Shows notes in a RecyclerView laid out as a two-column staggered grid or a single list,
 * depending on a stored preference, and picks which repository query to observe from a navigation
 * code in the hosting activity's intent. Each query method shows progress and then hands the
 * result to an observer class that receives this fragment. The same code also retitles the first
 * two bottom-navigation items. After the edit screen returns, the note is archived or deleted, the
 * query for the current code is observed again, and a local broadcast is sent. showCategory swaps
 * in a category query and sets a caller-supplied title.
 */
package app.notes.feature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.list.adapter.NoteListAdapter
import app.model.Note
import app.notes.data.NoteRepository
import app.notes.util.ReminderAlarms
import app.prefs.ReminderPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralrovo.notesreminder.R

class FeatureFragment2 : BaseFragment() {




    /**
     * Created in onCreateView from the activity, so every observe method must run after
     * onCreateView.
     */
    internal lateinit var noteViewModel: NoteRepository
    /**
     * filterNotes, exitSelectionMode and showCategory each do nothing while this is null.
     */
    internal var adapter: NoteListAdapter? = null

    internal var notes: ArrayList<Note>? = null

    internal lateinit var bottomNavigationView: BottomNavigationView
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var noItemText: TextView
    private var viewCache: HashMap<*, *>? = null
    /**
     * Codes 0, 1, 2, 4 and 5 select a query; any other code, including 3, selects none in both
     * onCreateView and refreshCurrentList.
     */
    internal var navigationType = 0
    fun filterNotes(str: String?) {
        if (adapter != null) {
            adapter!!.filter.filter(str)
        }
    }

    /**
     * Called from onDestroyView after the view is gone.
     */
    override fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container.
        val view = inflater.inflate(R.layout.fragment_feature, container, false)
        noteViewModel = NoteRepository(activity)


        bottomNavigationView = view.findViewById(R.id.bottom_view)
        bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavListener)
        noItemText = view.findViewById(R.id.tv_no_item)

        recyclerView = view.findViewById(R.id.recycleView)

        val reminderPrefs = ReminderPrefs(requireActivity())

        // A false preference gives two staggered columns; a true one gives one vertical list.
        if (!reminderPrefs.isShowList()) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        }


        // A missing extra gives 0, which observes getArchivedNotes and keeps the layout's menu
        // titles. An extra of 1 observes getNotesSortedByDate and retitles the items to Hide and
        // UnArchive.
        navigationType=requireActivity().intent.getIntExtra("intent_navigation_string",0)

            when (navigationType) {
                0 -> observeDefaultNotes()
                1 -> {
                    observeArchivedNotes()
                    bottomNavigationView.menu.getItem(0).title = "Hide"
                    bottomNavigationView.menu.getItem(1).title = "UnArchive"
                }
                2 -> {
                    observeFavoriteNotes()
                    bottomNavigationView.menu.getItem(0).title = "Hide"
                    bottomNavigationView.menu.getItem(1).title = "Archive"
                }
                4 -> {
                    observeAllNotes()
                    bottomNavigationView.menu.getItem(0).title = "Hide"
                    bottomNavigationView.menu.getItem(1).title = "Archive"
                }
                5 -> {
                    observeTrashNotes()
                    bottomNavigationView.menu.getItem(0).title = "Hide"
                    bottomNavigationView.menu.getItem(1).title = "Archive"
                }
            }




        return view
    }



    /**
     * These category queries are reached only through showCategory. They pass the fragment itself
     * as the owner, unlike the navigation queries below.
     */
    private fun observeOfficeNotes() {
        showProgress(context)
        trackCategory(noteViewModel.getNotesWithoutCategory()).observe(this, NoteListCallbackF(this))
    }

    private fun observeHomeNotes() {
        showProgress(context)
        trackCategory(noteViewModel.getTrashedNotes()).observe(this, NoteListCallbackD(this))
    }

    private fun observeEventNotes() {
        showProgress(context)
        trackCategory(noteViewModel.getStarredNotes()).observe(this, NoteListCallbackB(this))
    }

    private fun observeOtherNotes() {
        showProgress(context)
        trackCategory(noteViewModel.getNotesByCategories()).observe(this, NotesListObserver(this))
    }

    private fun observeInspirationalNotes() {
        showProgress(context)
        trackCategory(noteViewModel.getNotesWithReminder()).observe(this, NoteListCallbackE(this))
    }



    /**
     * Returns true when it consumed the action by clearing the adapter's selection and hiding the
     * bottom bar. Returns false when there is no adapter or no active selection, so the caller can
     * continue.
     */
    fun exitSelectionMode(): Boolean {
        if (adapter != null) {
            if (adapter!!.selectionMode) {
                adapter!!.clearSelection()
                bottomNavigationView.visibility = View.GONE
                return true
            }
        }
        return false
    }


    /**
     * Takes a string resource id. It shows the text and hides the list, and nothing here reverses
     * that.
     */
    internal fun showEmptyMessage(id: Int) {

        noItemText.visibility=View.VISIBLE
        noItemText.setText(id)
        recyclerView.visibility = View.GONE
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 200 with RESULT_OK and a non-null Intent is handled.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {


          val note: Note = data.getSerializableExtra("intent_task_note") as Note
            // A true "intent_blank_note" deletes the note; a false or missing extra archives it
            // instead.
            val isDelete = data.getBooleanExtra("intent_blank_note", false)
            if (!isDelete) {
                noteViewModel.archiveNote(note)
            } else {
                noteViewModel.deleteNote(note)
            }
            // Runs after the repository change so the query for the current navigation code is
            // observed again and other screens receive the refresh broadcast.
            refreshCurrentList();
            // A note with a reminder restarts the reminder service, as on the main screen.
            if (note.isArchived) ReminderAlarms().startReminderService(context, false, "note")
        }
    }



    /**
     * The navigation-code queries observe with viewLifecycleOwner, so their observers stop when
     * the view is destroyed.
     */
    private fun observeDefaultNotes() {
        showProgress(context)
        noteViewModel.getArchivedNotes().observe(viewLifecycleOwner, NoteListCallbackC(this))
    }

    private fun observeFavoriteNotes() {
        showProgress(context)
        noteViewModel.getPinnedNotes().observe(viewLifecycleOwner, NotesSelectionHandler(this))
    }

    private fun observeAllNotes() {
        showProgress(context)

        trackCategory(noteViewModel.getDraftNotes()).observe(viewLifecycleOwner, NotesActionHandler(this))

    }

    private fun observeArchivedNotes() {
        showProgress(context)
        noteViewModel.getNotesSortedByDate().observe(viewLifecycleOwner, NoteListCallbackAlt(this))
    }

    private fun observeTrashNotes() {
        showProgress(context)
        noteViewModel.getNotesSortedByTitle().observe(viewLifecycleOwner, NotesClickHandler(this))
    }


    /**
     * For example, category 2 with name "Notes" observes getTrashedNotes and sets the title to
     * "Home-Notes". Nothing happens if the adapter is null or the category is outside 0..5.
     */
    fun  showCategory(category:Int,tvTitle:TextView,name:String){


        if (adapter != null) {

            when(category){

                0->{                observeAllNotes()
                    tvTitle.setText("All-"+name)
                }
                1->{
                    observeOfficeNotes()
                    tvTitle.setText("Office-"+name)

                }
                2->{
                    observeHomeNotes()
                    tvTitle.setText("Home-"+name)

                }
                3->{
                    observeInspirationalNotes()
                    tvTitle.setText("Inspirational-"+name)

                }
                4->{
                    observeEventNotes()
                    tvTitle.setText("Events-"+name)

                }
                5->{
                    observeOtherNotes()
                    tvTitle.setText("Others-"+name)

                }
            }
        }
    }


    /**
     * Uses the same code-to-query mapping as onCreateView but leaves the menu titles alone.
     */
    fun refreshCurrentList() {
        when (navigationType) {
            0 -> observeDefaultNotes()

            1 -> observeArchivedNotes()

            2 -> observeFavoriteNotes()

            4 -> observeAllNotes()

            5 -> observeTrashNotes()

        }

        broadcastRefresh()
    }


    /**
     * Sends the "custom-note-refresh" action with "intent_all_note_string" set to true, delivered
     * only through LocalBroadcastManager within this app.
     */
    private fun broadcastRefresh() {
        val intent = Intent("custom-note-refresh")
        intent.putExtra("intent_all_note_string", true)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }


    /**
     * Built when the fragment is constructed, so it already exists when onCreateView attaches it
     * to the bottom bar.
     */
    private val bottomNavListener = BottomMenuListener(this)
}
