/*
 * Reuses the voice files screen for exported zips by supplying the export header, feature type,
 * tab listener and page test. share and delete route on the notePage flag: true calls the
 * adapter's note-zip operation, false the task-zip one.
 */
package com.ralrovo.notesreminder.views.activity

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ralrovo.notesreminder.R

import app.notes.feature.ZipListFragment
import app.ui.listeners.ExportFilesTabListener

/**
 * The exported zips: the voice files screen with the "Export" adapter, ZipListFragment (note
 * zips) marking the first page type and ZipFilesFragment the second.
 */
class ExportFilesActivity : VoiceFilesActivity() {
    override val headerTextId = R.string.export_files
    override val featureType = "Export"

    override fun tabListener(tab1Image: ImageView, header_text: TextView, tab2Image: ImageView, header_text2: TextView) =
        ExportFilesTabListener(this, tab1Image, header_text, tab2Image, header_text2)

    /**
     * Only a ZipListFragment counts as the note page; every other fragment is treated as the task
     * page.
     */
    override fun isNotePage(fragment: Fragment) = fragment is ZipListFragment

    override fun share(notePage: Boolean) {
        if (notePage) {
            pagerAdapter!!.shareExportNotes()
        } else {
            pagerAdapter!!.shareExportTasks()
        }
    }

    override fun delete(notePage: Boolean) {
        if (notePage) {
            pagerAdapter!!.deleteExportNotes()
        } else {
            pagerAdapter!!.deleteExportTasks()
        }
    }
}
