/*
 * Hosts a two-page tab pager over a FeaturePagerAdapter and routes toolbar share, delete and back
 * presses to note-side or task-side adapter calls, depending on the visible page. The open members
 * (header text id, feature type, tab listener, page test, share and delete) are the hooks a
 * subclass replaces to reuse the whole flow. initBinding sets the layout before initViews reads
 * views from it. setupTabs then creates the adapter that every later handler dereferences with !!.
 */
package com.ralrovo.notesreminder.views.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.ralrovo.notesreminder.R

import app.list.adapter.FeaturePagerAdapter
import app.notes.feature.WavListFragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.VoiceFilesTabListener

/**
 * Same two-tab structure as the trash screen. It uses the activity_export_files layout and a
 * "Voice" adapter, with WavListFragment marking the first page type. ExportFilesActivity is this
 * screen with the "Export" adapter.
 */
open class VoiceFilesActivity : BaseActivity() {
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    var pagerAdapter: FeaturePagerAdapter? = null
    /**
     * These open vals are read in initViews and setupTabs rather than during construction, so a
     * subclass override is already in effect when they are used.
     */
    protected open val headerTextId = R.string.voice_notes
    protected open val featureType = "Voice"

    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The toolbar title is turned off above, so this header view carries the screen name taken
        // from headerTextId.
        findViewById<TextView>(R.id.toolbar_header).text = this.resources.getString(headerTextId)
        findViewById<LinearLayout>(R.id.ll_ads_banner).addView(adView)
        setupTabs()
    }

    override fun initBinding() {
        setContentView(R.layout.activity_export_files)
    }

    fun setupTabs() {
        tabLayout = findViewById(R.id.tab_layout)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        viewPager = findViewById(R.id.pager)
        // featureType selects what the adapter serves; 2 is the page count the two custom tabs
        // below depend on.
        pagerAdapter = FeaturePagerAdapter(supportFragmentManager, 2, featureType)
        viewPager.adapter = pagerAdapter
        // autoRefresh true makes the TabLayout drop its tabs and rebuild one per adapter page, so
        // getTabAt(0) and getTabAt(1) refer to adapter-built tabs and need at least two pages to
        // avoid a null.
        tabLayout.setupWithViewPager(viewPager, true)
        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View = layoutInflater.inflate(R.layout.custom_tab, null, false)
        val rlTab1: RelativeLayout = v.findViewById(R.id.rl_tab1)
        val rlTab2: RelativeLayout = v.findViewById(R.id.rl_tab2)
        val tab1Image: ImageView = v.findViewById(R.id.header_icon)
        val tab2Image: ImageView = v.findViewById(R.id.header_icon2)
        val header_text: TextView = v.findViewById(R.id.header_text)
        val header_text2: TextView = v.findViewById(R.id.header_text2)
        tabLayout.getTabAt(0)!!.customView = rlTab1
        tabLayout.getTabAt(1)!!.customView = rlTab2
        // Initial look shows page 0 selected (black text, dark icon) and page 1 unselected (light
        // gray text, white icon).
        tab1Image.setImageResource(R.drawable.ic_selected_section_design)
        header_text.setTextColor(Color.BLACK)
        tab2Image.setImageResource(R.drawable.ic_selected_section_design_white)
        header_text2.setTextColor(Color.LTGRAY)
        // The listener comes from the overridable tabListener, so a subclass can swap it while
        // keeping the same four tab views.
        tabLayout.addOnTabSelectedListener(tabListener(tab1Image, header_text, tab2Image, header_text2))
    }

    protected open fun tabListener(tab1Image: ImageView, header_text: TextView, tab2Image: ImageView, header_text2: TextView): TabLayout.OnTabSelectedListener =
        VoiceFilesTabListener(this, tab1Image, header_text, tab2Image, header_text2)

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Item visibility is left exactly as the menu resource defines it; nothing is hidden or
        // shown here.
        menuInflater.inflate(R.menu.menu_action_export, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Whether the page is a note page (isNotePage) picks the note-side or task-side adapter call.
        val fragment: Fragment = pagerAdapter!!.getItem(viewPager.currentItem)
        when (item.itemId) {
            R.id.action_share -> share(isNotePage(fragment))
            R.id.action_delete -> delete(isNotePage(fragment))
            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Share and delete fall through to here as well, so the superclass handler still runs for
        // them.
        return super.onOptionsItemSelected(item)
    }

    /**
     * By default a WavListFragment page counts as the note page, and every other page is treated
     * as the task page.
     */
    protected open fun isNotePage(fragment: Fragment) = fragment is WavListFragment

    /**
     * Receives the result of isNotePage; true goes to the note-side adapter call, false to the
     * task-side one.
     */
    protected open fun share(notePage: Boolean) {
        if (notePage) {
            pagerAdapter!!.shareVoiceNotes()
        } else {
            pagerAdapter!!.shareVoiceTasks()
        }
    }

    /**
     * Same split as share: true deletes through the note-side adapter call, false through the
     * task-side one.
     */
    protected open fun delete(notePage: Boolean) {
        if (notePage) {
            pagerAdapter!!.deleteVoiceNotes()
        } else {
            pagerAdapter!!.deleteVoiceTasks()
        }
    }

    override fun onBackPressed() {
        val fragment: Fragment = pagerAdapter!!.getItem(viewPager.currentItem)
        // The same page test as the menu decides which selection to check; back only leaves the
        // screen when that page has nothing selected.
        if (isNotePage(fragment)) {
            if (!pagerAdapter!!.hasNoteSelection()) super.onBackPressed()
        } else {
            if (!pagerAdapter!!.hasTaskSelection()) super.onBackPressed()
        }
    }
}
