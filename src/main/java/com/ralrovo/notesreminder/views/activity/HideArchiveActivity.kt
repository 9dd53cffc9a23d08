/*
 * Shows one filtered view of the user's notes, chosen by an integer navigation type read from the
 * launching intent: 0 hidden, 1 archive, 2 favourite, 3 sketch notes, 4 tags and 5 reminder. Type
 * 3 hides the two-tab pager and loads recent notes into the RecyclerView. The other types leave
 * the content to the pages of the pager adapter. Separate listener objects built with this
 * activity handle bottom navigation, tab changes, search text, the tag dialog, the sort item and
 * loaded notes, and they reach back into its public fields and methods. initViews looks views up
 * with findViewById, so the layout set in initBinding must already be in place.
 */
package com.ralrovo.notesreminder.views.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ralrovo.notesreminder.R

import app.notes.data.NoteRepository
import app.notes.util.ReminderAlarms
import app.databinding.MainBinding
import app.model.Note
import app.prefs.ReminderPrefs
import app.ui.listeners.BaseActivity
import app.ui.listeners.HideArchiveMenuListener
import app.ui.listeners.HideArchiveNavListener
import app.ui.listeners.HideArchiveNotesListener
import app.ui.listeners.HideArchiveSearchListener
import app.ui.listeners.HideArchiveTabListener
import app.ui.listeners.HideArchiveTagDialogListener
import app.list.adapter.FeaturePagerAdapter
import app.list.adapter.NoteListAdapter
import app.notes.feature.FeatureFragment2
import app.ui.title.TitleViewModelTwo

class HideArchiveActivity : BaseActivity() {
    /**
     * Assigned only in onCreateOptionsMenu, so any code that can run before the menu exists must
     * check isInitialized first, as setSearchEnabled does.
     */
    lateinit var searchView: SearchView
    var progressDialog : ProgressDialog? = null
    var notes : ArrayList<Note>? = null
    /**
     * Created in initViews; every later viewModel!! depends on initViews having run first.
     */
    var viewModel : NoteRepository? = null
    lateinit var viewPager : ViewPager
    lateinit var tabLayout: TabLayout
    var pagerAdapter: FeaturePagerAdapter? = null
    /**
     * Nothing in this class assigns it; while it is null, handleSelectionBack reports the back
     * press as not consumed.
     */
    var selectionFragment : NoteListAdapter?= null
    lateinit var recyclerView: RecyclerView
    lateinit var noItemText: TextView
    lateinit var titleText: TextView
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Defaults to 0, the hidden mode, when the extra is absent; 3 switches to the single-list mode
     * and 4 makes the sort item visible.
     */
    var navigationType: Int = 0
    /**
     * Index into the six labels of displayTagDialog, which preselects it; 0 is "All".
     */
    var tagIndex = 0
    lateinit var searchItem : MenuItem
    lateinit var sortItem : MenuItem

    /**
     * Built when the activity object is constructed, holding this activity, and attached to the
     * bottom bar in initViews.
     */
    private val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener = HideArchiveNavListener(this)

    override fun initViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        titleText = findViewById(R.id.toolbar_header)
        navigationType = intent.getIntExtra("intent_navigation_string", 0)
        viewModel = NoteRepository(this)

        bottomNavigationView = findViewById(R.id.bottom_view)
        bottomNavigationView.setOnNavigationItemSelectedListener(navigationListener)
        noItemText =  findViewById(R.id.tv_no_item)
        recyclerView = findViewById(R.id.recycleView)
        findViewById<LinearLayout>(R.id.ll_ads_banner).addView(adView)
        // When isShowList is false the notes show as a two-column staggered grid; when it is true
        // they show as a single vertical list.
        if (!ReminderPrefs(this).isShowList()) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        else recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Must run before the when below, because mode 3 hides tabLayout and viewPager, and those
        // lateinit fields are assigned only in setupTabs.
        setupTabs()
        // A value outside 0 to 5 matches no branch and leaves the title unset.
        when(navigationType) {
            0 -> titleText.setText(R.string.hidden)
            1 -> titleText.setText(R.string.archive)
            2 -> titleText.setText(R.string.favourite)
            3 -> {
                titleText.setText(R.string.sketch_notes)
                tabLayout.visibility = View.GONE
                viewPager.visibility = View.GONE
                loadNotes()
            }

            4 -> titleText.setText(R.string.tags)
            5 -> titleText.setText(R.string.reminder)
        }
    }

    fun showNoItemMessage(id: Int) {
        noItemText.visibility = View.VISIBLE
        noItemText.setText(id)
        recyclerView.visibility = View.GONE
    }

    override fun initBinding() {
        val binding = DataBindingUtil.setContentView<MainBinding>(this, R.layout.activity_hide_archive)
        val viewModel = TitleViewModelTwo()
        binding.setViewModel(viewModel)
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, so the custom views are attached
     * after it, and the !! on tabs 0 and 1 need the adapter to supply at least two pages. One
     * inflated custom_tab layout provides both halves, rl_tab1 and rl_tab2. The starting styles
     * mark tab 0 as selected (selected icon, black text) and tab 1 as unselected (white icon,
     * light grey text). The tab listener receives all four views so it can restyle them when the
     * selection changes.
     */
    private fun setupTabs() {
        tabLayout =  findViewById(R.id.tab_layout)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        viewPager = findViewById(R.id.pager)
        pagerAdapter = FeaturePagerAdapter(supportFragmentManager, 2, "All")
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager, true)
        val inflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val tab = inflater.inflate(R.layout.custom_tab, null, false)
        val rl1 = tab.findViewById<View>(R.id.rl_tab1) as RelativeLayout
        val rl2 = tab.findViewById<View>(R.id.rl_tab2) as RelativeLayout
        val headerIcon = tab.findViewById<View>(R.id.header_icon) as ImageView
        val header_icon2 = tab.findViewById<View>(R.id.header_icon2) as ImageView
        val header_text = tab.findViewById<View>(R.id.header_text) as TextView
        val header_text2 = tab.findViewById<View>(R.id.header_text2) as TextView
        tabLayout.getTabAt(0)!!.setCustomView(rl1)
        tabLayout.getTabAt(1)!!.setCustomView(rl2)
        headerIcon.setImageResource(R.drawable.ic_selected_section_design)
        header_text.setTextColor(Color.BLACK)
        header_icon2.setImageResource(R.drawable.ic_selected_section_design_white)
        header_text2.setTextColor(Color.LTGRAY)
        tabLayout.addOnTabSelectedListener(HideArchiveTabListener(this, headerIcon, header_text, header_icon2, header_text2))
    }

    /**
     * False closes the search field; clearing its query shows the lists unfiltered again.
     */
    fun setSearchEnabled(enabled: Boolean) {
        // Passing true does nothing here; passing false collapses the field only after the menu
        // has created it.
        if (!enabled && ::searchView.isInitialized) searchView.onActionViewCollapsed()
    }

    // Leaves the list's selection mode on back press; returns true if the press was consumed
    fun handleSelectionBack() : Boolean {
        // Leaving selection mode also hides the bottom bar, which is only shown while notes are
        // selected.
        selectionFragment?.let {
            if(it.selectionMode) {
                it.clearSelection()
                bottomNavigationView.visibility = View.GONE
                return true
            }
        }
        return false
    }

    /**
     * Always returns true, the value a menu click handler returns to report the click as handled.
     */
    fun displayTagDialog(): Boolean {
        val alertBuilder = AlertDialog.Builder(this)
        val list = arrayOf<CharSequence>("All", "Office","Home", "Inspirational", "Events", "Others")
        // The current tagIndex is preselected, and the chosen index goes to
        // HideArchiveTagDialogListener; Cancel has no listener and just closes the dialog.
        alertBuilder.setSingleChoiceItems(list,tagIndex, HideArchiveTagDialogListener(this))
        alertBuilder.setNegativeButton("Cancel",null)
        alertBuilder.setTitle("Select Tag Type")
        alertBuilder.show()
        return true
    }

    private fun loadNotes() {
        // Kept in progressDialog so that other code holding this activity can reach it.
        progressDialog = ProgressDialog.show(this, null,"Please Wait...")
        // Observed with this activity as lifecycle owner; refreshList calls loadNotes again in
        // mode 3, which registers another HideArchiveNotesListener each time.
        viewModel!!.getRecentNotes().observe(this, HideArchiveNotesListener(this))
    }

    fun refreshList() {
        if(navigationType == 3) {
            loadNotes()
            bottomNavigationView.visibility = View.GONE
        }
        else {
            // The kind of page currently shown decides the reload: a FeatureFragment2 page
            // restarts the note feature, and any other page restarts the task feature.
            if(pagerAdapter!!.getItem(viewPager.currentItem) is FeatureFragment2) pagerAdapter!!.startNoteFeature()
            else pagerAdapter!!.startTaskFeature()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 with RESULT_OK is handled; any other result, or null data, is
        // ignored.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            data?.let {
                // Throws if the extra is missing or not a Note.
                val note = it.getSerializableExtra("intent_task_note") as Note
                val blankNote = it.getBooleanExtra("intent_blank_note", false)
                // Example: if intent_blank_note is absent or false, the note is archived; if it is
                // true, the note is deleted. Either way the list is refreshed afterwards.
                if (!blankNote) viewModel!!.archiveNote(note)
                else viewModel!!.deleteNote(note)
                refreshList()
                // A note with a reminder restarts the reminder service, as on the main screen.
                if (note.isArchived) ReminderAlarms().startReminderService(this, false, "note")
            }
        }
    }

    override fun onBackPressed() {
        // In sketch mode the list's selection gets the first chance to consume the press.
        // Otherwise the pager adapter is asked about the selection on the current page, and a true
        // answer consumes the press.
        if(navigationType == 3) {
            if(handleSelectionBack()) return
            super.onBackPressed()
        }
        else {
            if (pagerAdapter!!.getItem(viewPager.currentItem) is FeatureFragment2) {
                if (pagerAdapter!!.hasNoteSelection()) return
            } else {
                if (pagerAdapter!!.hasTaskSelection()) return
            }
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_hide, menu)
        searchItem = menu.findItem(R.id.action_search)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = searchItem.actionView!! as SearchView
        searchView.setQueryHint("Search Here")
        // Without a width limit, the expanded search field can span the whole toolbar.
        searchView.maxWidth = Integer.MAX_VALUE
        // Links the field to this activity's searchable configuration, as returned by
        // SearchManager for componentName.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        setupSearchListener(searchView)

        sortItem = menu.findItem(R.id.action_sort)
        // The sort item is shown only in tags mode (4).
        sortItem.isVisible = navigationType == 4
        sortItem.setOnMenuItemClickListener(HideArchiveMenuListener(this))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home arrow finishes this activity instead of navigating to a parent screen.
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun setupSearchListener(searchView: SearchView) {
        searchView.setOnQueryTextListener(HideArchiveSearchListener(this))
    }
}
