/*
 * Wires the main screen and keeps the state that the listener classes share: fabShown for the add
 * menu, searchMode for the toolbar search, and the pager with its adapter. Listeners reach this
 * state through the public fields and the companion's accessors. setSearchMode and
 * toggleFabFromActivity keep the two modes apart, because opening the search closes the menu.
 * Drawer taps and push values both end in openSection, which maps a drawer id to a tab switch or a
 * screen. Editors started here send their results to the fragment of the matching tab, and Back
 * unwinds whatever is open before leaving.
 */
package com.ralrovo.notesreminder.views.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.ralrovo.notesreminder.R

import ads.inhouse.AdAvailability
import app.databinding.NavDrawerBinding
import app.list.adapter.TwoTabPagerAdapter
import app.model.Note
import app.model.Task
import app.notes.util.StateHolder
import app.notes.util.ViewAnimationUtils
import app.ui.listeners.BackClickListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.ConfirmClickListener
import app.ui.listeners.ExitDialogClickListener
import app.ui.listeners.MainMenuItemClickListener
import app.ui.listeners.MainSearchQueryListener
import app.ui.listeners.MainStateChangeListener
import app.ui.listeners.MainVisibilityToggleListener
import app.ui.listeners.SearchCloseListener
import app.ui.listeners.SketchClickListener
import app.ui.listeners.SpeechToTextClickListener
import app.ui.listeners.TabSectionChangeListener
import app.ui.listeners.TaskAddClickListener
import app.ui.listeners.TextNoteClickListener
import app.ui.listeners.TextToSpeechClickListener
import app.ui.listeners.VoiceRecordClickListener2
import app.ui.title.TitleViewModelTwo
import app.ads.listener.AdInteractionListener
import app.inapp.BillingDetailActivity
import app.inapp.listeners.UpdateHelper
import com.ralrovo.notesreminder.engine.TransLaunchFullAdsActivity

/**
 * Main screen: a drawer, a toolbar with search, and two tabs (notes, tasks) in a pager. The add
 * button opens an in-place menu on the notes tab (text note, sketch, speech to text, text to
 * speech) and a new task on the tasks tab; the sound button records a note or a task.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in setupTabs. Reading it earlier throws UninitializedPropertyAccessException, which is
     * why setupTabs runs before anything that switches pages.
     */
    lateinit var viewPager: ViewPager
    /**
     * Null until setupTabs assigns it. onActivityResult and onBackPressed dereference it with !!,
     * and getPagerAdapterFromActivity hands out the nullable value as it is.
     */
    var pagerAdapter: TwoTabPagerAdapter? = null

    // The add menu: rl is the dim overlay, ll the column of menu rows inside it. fabShown is true
    // while the menu is open; TaskAddClickListener flips it.
    var fabShown: Boolean = false
    lateinit var rl: RelativeLayout
    lateinit var ll: LinearLayout

    // Rate prompt of the drawer's rate item (MainMenuItemClickListener) and the gcm_rateapp push.
    val promptHandler: AdAvailability = AdAvailability()

    // Play in-app update: checked at every start; a gcm_force_appUpdate push checks again for an
    // update in progress. A found update starts its own flow, so the listener has nothing to do.
    val updateHelper = UpdateHelper(this)
    private val updateListener = object : AdInteractionListener {
        override fun onAdShown() {}
        override fun onAdDismissed() {}
    }

    /**
     * drawerLayout is set in initViews and fabAdd in setupFabMenu. toggleFabFromActivity reads
     * fabAdd only while fabShown is true.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var fabAdd: FloatingActionButton
    /**
     * Null until onCreateOptionsMenu runs. setSearchMode uses a safe call, so a mode change before
     * then only updates searchMode.
     */
    private var searchView: SearchView? = null
    /**
     * Changed only through setSearchMode, which compares the old value with the new one.
     */
    private var searchMode: Boolean = false

    /**
     * Sets the content view through data binding. initViews looks up every view in this layout, so
     * it has to run after this.
     */
    override fun initBinding() {
        val binding = DataBindingUtil.setContentView<NavDrawerBinding>(this, R.layout.activity_main)
        binding.setViewModel(TitleViewModelTwo())
    }

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The !! holds because setSupportActionBar has just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        drawerLayout = findViewById(R.id.drawer_layout)
        // The toggle puts the drawer button on the toolbar. As a drawer listener it follows the
        // slide, and syncState matches its icon to the drawer's current open or closed state.
        val drawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()
        // Drawer item taps come back to onNavigationItemSelected below.
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        // adView is BaseActivity's banner, and the ll_ads_banner row of this layout becomes its
        // parent.
        findViewById<LinearLayout>(R.id.ll_ads_banner).addView(adView)

        // Tabs first: the FAB listeners, the state listener and the launch extras all read
        // pagerAdapter and viewPager.
        setupTabs()
        setupFabMenu()

        // The grid/list choice made in Settings reaches both lists through the adapter.
        StateHolder.getInstance().setListener(MainStateChangeListener(this))

        requestStoragePermission()
        updateHelper.initialize(updateListener)
        handleLaunchExtras()
    }

    private fun setupTabs() {
        val tabLayout: TabLayout = findViewById(R.id.tab_layout)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        viewPager = findViewById(R.id.pager)
        // The count passed here, 2, is the page count that the tabs are rebuilt from.
        pagerAdapter = TwoTabPagerAdapter(supportFragmentManager, 2)
        viewPager.adapter = pagerAdapter
        // setupWithViewPager rebuilds the tabs from the adapter, whose count of 2 makes
        // getTabAt(0) and getTabAt(1) non-null below.
        tabLayout.setupWithViewPager(viewPager, true)

        // One inflation of custom_tab gives both tab views. The holder v is not attached anywhere;
        // only its two RelativeLayouts are handed to the tabs.
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View = layoutInflater.inflate(R.layout.custom_tab, null, false)
        val rlTab1: RelativeLayout = v.findViewById(R.id.rl_tab1)
        val rlTab2: RelativeLayout = v.findViewById(R.id.rl_tab2)
        val notesIcon: ImageView = v.findViewById(R.id.header_icon)
        val tasksIcon: ImageView = v.findViewById(R.id.header_icon2)
        val notesLabel: TextView = v.findViewById(R.id.header_text)
        val tasksLabel: TextView = v.findViewById(R.id.header_text2)
        tabLayout.getTabAt(0)!!.customView = rlTab1
        tabLayout.getTabAt(1)!!.customView = rlTab2

        // Initial look: notes selected, matching the pager starting on page 0.
        notesIcon.setImageResource(R.drawable.ic_selected_section_design)
        notesLabel.setTextColor(Color.BLACK)
        tasksIcon.setImageResource(R.drawable.ic_selected_section_design_white)
        tasksLabel.setTextColor(Color.LTGRAY)

        // The four views passed in are the same objects styled above and shown in the tabs.
        tabLayout.addOnTabSelectedListener(
            TabSectionChangeListener(this, notesIcon, notesLabel, tasksIcon, tasksLabel)
        )
    }

    private fun setupFabMenu() {
        fabAdd = findViewById(R.id.fab_add)
        fabAdd.setOnClickListener(TaskAddClickListener(this))
        findViewById<FloatingActionButton>(R.id.fab_sound).setOnClickListener(VoiceRecordClickListener2(this))

        rl = findViewById(R.id.rl)
        // A tap on the dim overlay outside the rows closes the menu, the same way Back does.
        rl.setOnClickListener(BackClickListener(this))
        ll = findViewById(R.id.ll)

        // Each row and its round button do the same thing.
        val textNote = TextNoteClickListener(this)
        // One listener object serves both the row and its button, so both taps go through the same
        // instance.
        findViewById<LinearLayout>(R.id.ll_textnote).setOnClickListener(textNote)
        findViewById<ImageButton>(R.id.fab_text_note).setOnClickListener(textNote)
        val sketch = SketchClickListener(this)
        findViewById<LinearLayout>(R.id.ll_sketch).setOnClickListener(sketch)
        findViewById<ImageButton>(R.id.fab_sketch).setOnClickListener(sketch)
        val speechToText = SpeechToTextClickListener(this)
        findViewById<LinearLayout>(R.id.ll_stt).setOnClickListener(speechToText)
        findViewById<ImageButton>(R.id.fab_speech_to_text).setOnClickListener(speechToText)
        val textToSpeech = TextToSpeechClickListener(this)
        findViewById<LinearLayout>(R.id.ll_tts).setOnClickListener(textToSpeech)
        findViewById<ImageButton>(R.id.fab_text_to_speech).setOnClickListener(textToSpeech)
    }

    /**
     * Closes the add menu when it is open and does nothing otherwise. The tab listener calls this
     * on every tab change, so it must never open the menu.
     */
    fun toggleFabFromActivity() {
        // Closing only: fabShown turns false before rotateView, so the animation is passed the new
        // state. The overlay disappears at once while the column of rows fades out.
        if (fabShown) {
            fabShown = false
            ViewAnimationUtils.rotateView(fabAdd, fabShown)
            rl.visibility = View.GONE
            ViewAnimationUtils.fadeOut(ll)
        }
    }

    /**
     * Called with false after every tab change: a search started on one tab ends when the other
     * tab is shown.
     */
    fun refreshTabState(searchEnabled: Boolean) {
        setSearchMode(searchEnabled)
    }

    /**
     * True when the search field opens. False closes the field; clearing its query makes the
     * query listener show both lists unfiltered again.
     */
    private fun setSearchMode(enabled: Boolean) {
        // The old value decides whether the field must collapse. A false after a false, such as a
        // tab change with no search open, leaves the SearchView alone.
        val wasSearching = searchMode
        searchMode = enabled
        if (enabled) {
            // Opening the search closes the add menu, so the two never show at once.
            toggleFabFromActivity()
        } else if (wasSearching) {
            // onActionViewCollapsed clears and iconifies the field without calling the close
            // listener, which would come back here through onBackPressed.
            searchView?.onActionViewCollapsed()
        }
    }

    private fun requestStoragePermission() {
        // Request code 100; the answer arrives in onRequestPermissionsResult.
        checkAndRequestPermissions(storagePermissions, 100)
    }

    /**
     * Storage refused: ask again (ConfirmClickListener), or leave the app (ExitDialogClickListener).
     */
    private fun showStoragePermissionDialog() {
        // Not cancelable: Back and taps outside the dialog do not dismiss it, so one of the two
        // buttons must be chosen.
        AlertDialog.Builder(this)
            .setTitle(resources.getString(R.string.requried_permission))
            .setMessage(resources.getString(R.string.allow_permission_text))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.enable), ConfirmClickListener(this))
            .setNegativeButton(resources.getString(R.string.not_now), ExitDialogClickListener(this))
            .show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the answer to requestStoragePermission's code 100 is handled, and hasPermissions is
        // asked about the permissions named in that answer.
        if (requestCode == 100 && !hasPermissions(arrayOf(*permissions))) {
            showStoragePermissionDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes other than the three below are ignored here, after super has seen them.
        when (requestCode) {
            // Editors opened from the add buttons (BaseActivity.openTextNote, openMainTask ...)
            // answer this activity, not a fragment: the tab's fragment stores or deletes the item
            // and reloads its list.
            200 -> pagerAdapter!!.noteFragment.onActivityResult(requestCode, resultCode, data)
            203 -> pagerAdapter!!.taskFragment.onActivityResult(requestCode, resultCode, data)
            // Only the result code goes to onTtsCheckResult; for this code the data intent is not
            // used.
            105 -> onTtsCheckResult(resultCode)
        }
    }

    /**
     * Extras forwarded by SplashActivity / TransLaunchFullAdsActivity: either a push pair
     * (click_type, click_value) or a tapped reminder (PARAM_FROM_NOTIFICATION with a Note or Task).
     */
    private fun handleLaunchExtras() {
        // Both halves of the push pair must be present. With only one of them, the intent is
        // checked as a reminder tap instead, so a full push pair wins over the reminder flag.
        val clickType = intent.getStringExtra("click_type")
        val clickValue = intent.getStringExtra("click_value")
        if (clickType != null && clickValue != null) {
            handleClick(clickType, clickValue)
        } else if (intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)) {
            openFromReminder()
        }
    }

    /**
     * The editor opened here saves the item itself, because PARAM_FROM_NOTIFICATION tells it no
     * caller waits for a result.
     */
    private fun openFromReminder() {
        if (intent.getBooleanExtra("PARAM_IS_NOTE", false)) {
            // A missing or null note ends here and leaves the main screen as it is.
            val note = intent.getSerializableExtra("intent_task_note") as Note? ?: return
            // A sketch note reopens in DrawingActivity, and any other note in MainNoteActivity.
            val target = if (intent.getBooleanExtra("PARAM_IS_SKETCH", false)) {
                DrawingActivity::class.java
            } else {
                MainNoteActivity::class.java
            }
            startActivity(
                Intent(this, target)
                    .putExtra("PARAM_FROM_NOTIFICATION", true)
                    .putExtra("PARAM_FROM_FAB", false)
                    .putExtra("intent_task_note", note)
            )
        } else {
            // Tasks travel under their own key, intent_for_task, not under the note key. An absent
            // or false PARAM_IS_NOTE lands here.
            val task = intent.getSerializableExtra("intent_for_task") as Task? ?: return
            // The tasks tab is selected first, so the main screen shows tasks when the editor
            // closes.
            viewPager.currentItem = 1
            startActivity(
                Intent(this, MainTaskActivity::class.java)
                    .putExtra("PARAM_FROM_NOTIFICATION", true)
                    .putExtra("PARAM_FROM_FAB", false)
                    .putExtra("intent_for_task", task)
            )
        }
    }

    /**
     * Push targets, as MapperActivity forwards them. "url" values are links.
     */
    private fun handleClick(clickType: String, clickValue: String) {
        // Matches url in any case, such as URL. The value opens in whatever app handles
        // ACTION_VIEW, and the catch covers a link that nothing can open, for example an
        // ActivityNotFoundException.
        if (clickType.equals("url", ignoreCase = true)) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(clickValue)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A url type never reaches the table below, even when its value equals one of the
            // keys.
            return
        }
        // Values are matched exactly and are case-sensitive. An unlisted value, with any type
        // other than url, does nothing.
        when (clickValue) {
            "gcm_rateapp" -> promptHandler.rateApp(this)
            "gcm_moreapp" -> AdAvailability().openMoreApps(this)
            "gcm_feedback" -> AdAvailability().sendFeedback(this)
            "gcm_shareapp" -> AdAvailability().shareApp(this)
            "gcm_removeads" -> openSection(R.id.menu_remove_ads)
            "gcm_force_appUpdate" -> updateHelper.checkUpdateAvailability()
            "AN_PushNotification_All_Notes" -> openSection(R.id.menu_all_note)
            "AN_PushNotification_Tasks" -> viewPager.currentItem = 1
            "AN_PushNotification_Hide" -> openSection(R.id.menu_hide)
            "AN_PushNotification_Archive" -> openSection(R.id.menu_archive)
            "AN_PushNotification_Star" -> openSection(R.id.menu_star)
            "AN_PushNotification_Sketch" -> openSection(R.id.menu_sketch)
            "AN_PushNotification_Tags" -> openSection(R.id.menu_tags)
            "AN_PushNotification_Reminder" -> openSection(R.id.menu_reminder)
            "AN_PushNotification_Voice" -> openSection(R.id.menu_voice)
            "AN_PushNotification_Export" -> openSection(R.id.menu_export)
            "AN_PushNotification_Trash" -> openSection(R.id.menu_trash)
            "AN_PushNotification_Settings" -> openSection(R.id.menu_setting)
        }
    }

    /**
     * Drawer items. The about / feedback / more apps / rate / share items go to
     * MainMenuItemClickListener.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes for every item, including those the fallback handles.
        drawerLayout.closeDrawer(GravityCompat.START)
        // Ids that openSection does not know fall through to the shared menu listener.
        if (!openSection(item.itemId)) {
            MainMenuItemClickListener(this).onMenuItemClick(item)
        }
        // false: the drawer does not keep the tapped item checked.
        return false
    }

    /**
     * Opens the screen behind a drawer id; returns false for ids it does not know. The
     * HideArchiveActivity types are 0 hidden, 1 archive, 2 favourite, 3 sketch notes, 4 tags,
     * 5 reminder.
     */
    private fun openSection(itemId: Int): Boolean {
        when (itemId) {
            // The notes list is tab 0, so all notes means switching the pager, not starting a
            // screen.
            R.id.menu_all_note -> viewPager.currentItem = 0
            R.id.menu_hide -> openHideArchive(0)
            R.id.menu_archive -> openHideArchive(1)
            R.id.menu_star -> openHideArchive(2)
            R.id.menu_sketch -> openHideArchive(3)
            R.id.menu_tags -> openHideArchive(4)
            R.id.menu_reminder -> openHideArchive(5)
            R.id.menu_voice -> startActivity(Intent(this, VoiceFilesActivity::class.java))
            R.id.menu_export -> startActivity(Intent(this, ExportFilesActivity::class.java))
            R.id.menu_trash -> startActivity(Intent(this, TrashActivity::class.java))
            R.id.menu_setting -> startActivity(Intent(this, SettingActivity::class.java))
            R.id.menu_remove_ads -> startActivity(Intent(this, BillingDetailActivity::class.java))
            else -> return false
        }
        // Every matched id counts as handled, whether it switched the tab or started a screen.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // menu_hide is shared with HideArchiveActivity; its tag sort item stays hidden here.
        menuInflater.inflate(R.menu.menu_hide, menu)
        // The menu must give action_search a SearchView action view, or this cast fails.
        val search = menu.findItem(R.id.action_search).actionView as SearchView
        search.queryHint = "Search Here"
        // Integer.MAX_VALUE lifts the SearchView's default width cap, so the open field can fill
        // the toolbar.
        search.maxWidth = Integer.MAX_VALUE
        // The search click listener fires when the collapsed icon is tapped to open the field.
        search.setOnSearchClickListener(MainVisibilityToggleListener(this))
        search.setOnCloseListener(SearchCloseListener(this))
        search.setOnQueryTextListener(MainSearchQueryListener(this))
        // Kept so that setSearchMode can collapse the field from Back or a tab change.
        searchView = search
        return true
    }

    /**
     * Back closes, in order: the drawer, the add menu, the search, the current tab's selection.
     * When none of these is open, the exit ad runs and then the exit prompt, which leaves the app
     * or comes back here.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        if (fabShown) {
            toggleFabFromActivity()
            return
        }
        if (searchMode) {
            setSearchMode(false)
            return
        }
        // The adapter is asked about the page on screen (0 for notes, 1 for tasks). A true answer
        // consumes the press, and nothing else happens.
        if (pagerAdapter!!.hasItemsAt(viewPager.currentItem)) return
        // MainActivity is not finished here and stays beneath the started screen. full_ads_type
        // Exit is the only extra that screen gets.
        startActivity(Intent(this, TransLaunchFullAdsActivity::class.java).putExtra("full_ads_type", "Exit"))
    }

    /**
     * Accessors for the listener classes.
     */
    companion object {
        /**
         * Two of these reach private members, setSearchMode and requestStoragePermission, which
         * other classes could not call directly.
         */
        fun toggleFabFromActivity(activity: MainActivity) = activity.toggleFabFromActivity()
        fun requestStoragePermissionFromActivity(activity: MainActivity) = activity.requestStoragePermission()
        fun getPagerAdapterFromActivity(activity: MainActivity): TwoTabPagerAdapter? = activity.pagerAdapter
        fun setSearchModeFromActivity(activity: MainActivity, enabled: Boolean) = activity.setSearchMode(enabled)
        fun launchTtsCheckFromActivity(activity: MainActivity) = activity.launchTtsCheck()
    }
}
