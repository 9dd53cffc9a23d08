/*
 * Shows the trash screen as a two-page tab pager whose pages come from a FeaturePagerAdapter built
 * with the "Trash" type. initBinding sets the layout, then initViews wires the toolbar, the ad
 * banner and the tabs. The toolbar menu and the back key both ask the adapter for the fragment at
 * the pager's current position. They send a NotesFragment page to the adapter's note methods and
 * any other page to its task methods.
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
import app.notes.feature.NotesFragment
import app.ui.listeners.BaseActivity
import app.ui.listeners.TrashTabSelectedListener

class TrashActivity : BaseActivity() {

    /**
     * Both views are assigned in setupTabs, and being lateinit, reading either before that throws.
     */
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    /**
     * Null until setupTabs runs; the menu and back handlers dereference it with !!, so they rely
     * on initViews having already run.
     */
    var pagerAdapter: FeaturePagerAdapter? = null

    /**
     * Looks views up by id, so the content view from initBinding must already be set; adView is
     * inherited from BaseActivity and placed in the banner container.
     */
    override fun initViews() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        findViewById<LinearLayout>(R.id.ll_ads_banner).addView(adView)
        setupTabs()
    }

    override fun initBinding() {
        setContentView(R.layout.activity_trash)
    }

    fun setupTabs() {
        tabLayout = findViewById(R.id.tab_layout)

        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        viewPager = findViewById(R.id.pager)
        pagerAdapter = FeaturePagerAdapter(supportFragmentManager, 2,"Trash")
        viewPager.adapter = pagerAdapter
        // With autoRefresh true the TabLayout removes its tabs and builds one per adapter page, so
        // the tabs indexed below come from the adapter, which must report at least two pages or
        // getTabAt returns null and !! throws.
        tabLayout.setupWithViewPager(viewPager, true)

        val layoutInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent only to take out the two tab containers, which become the custom
        // views of tab 0 and tab 1.
        val v: View = layoutInflater.inflate(R.layout.custom_tab, null, false)
        val rlTab1: RelativeLayout = v.findViewById(R.id.rl_tab1)
        val rlTab2: RelativeLayout = v.findViewById(R.id.rl_tab2)
        val tab1Image: ImageView = v.findViewById(R.id.header_icon)
        val tab2Image: ImageView = v.findViewById(R.id.header_icon2)
        val header_text: TextView = v.findViewById(R.id.header_text)
        val header_text2: TextView = v.findViewById(R.id.header_text2)
        tabLayout.getTabAt(0)!!.customView = rlTab1
        tabLayout.getTabAt(1)!!.customView = rlTab2

        // Starting look marks page 0 as selected (black text, dark icon) and page 1 as unselected
        // (light gray text, white icon); the listener receives these same four views.
        tab1Image.setImageResource(R.drawable.ic_selected_section_design)
        header_text.setTextColor(Color.BLACK)
        tab2Image.setImageResource(R.drawable.ic_selected_section_design_white)
        header_text2.setTextColor(Color.LTGRAY)

        tabLayout.addOnTabSelectedListener(
            TrashTabSelectedListener(
                this,
                tab1Image,
                header_text,
                tab2Image,
                header_text2
            )
        )

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_action_export, menu)
        // The export menu is reused here with share hidden and restore shown.
        menu!!.findItem(R.id.action_share).isVisible = false //disable share
        menu.findItem(R.id.action_restore).isVisible = true //enable restore
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The adapter is asked for the page at the pager's current position; a NotesFragment means
        // the notes page, any other fragment the tasks page.
        val fragment: Fragment = pagerAdapter!!.getItem(viewPager.currentItem)
        when (item.itemId) {
            R.id.action_delete -> {
                if (fragment is NotesFragment) {
                    pagerAdapter!!.clearTrashNotes()
                } else {
                    pagerAdapter!!.clearTrashTasks()
                }
            }
            R.id.action_restore -> {
                if (fragment is NotesFragment) {
                    pagerAdapter!!.restoreTrashNotes()
                } else {
                    pagerAdapter!!.restoreTrashTasks()
                }
            }

            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Delete and restore do not return early, so they also reach the superclass handler and
        // its result is what gets returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back only leaves the screen when the current page reports no selection; while something
        // is selected, the press never reaches super.
        val fragment: Fragment = pagerAdapter!!.getItem(viewPager.currentItem)
        if (fragment is NotesFragment) {
            if (!pagerAdapter!!.hasNoteSelection()) super.onBackPressed()
        } else {
            if (!pagerAdapter!!.hasTaskSelection()) super.onBackPressed()
        }
    }

}
