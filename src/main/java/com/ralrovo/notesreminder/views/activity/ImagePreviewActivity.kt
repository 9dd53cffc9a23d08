/*
 * Shows one image file whose path and list index arrive in the launching intent, and titles the
 * toolbar with the file's name. The export menu is reused with its share item hidden, and its
 * delete item opens a Yes/No confirmation. The Yes handler, DeleteImageListener, receives this
 * activity and the file, and getPosition exposes the index taken from the intent.
 */
package com.ralrovo.notesreminder.views.activity

import android.app.AlertDialog
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.ralrovo.notesreminder.R

import app.ui.listeners.BaseActivity
import app.ui.listeners.DeleteImageListener
import app.ui.listeners.DismissDialogListener

import java.io.File

class ImagePreviewActivity : BaseActivity() {
    private var file: File? = null
    private var position = 0
    /**
     * Returns the index passed by the caller, or 0 when that extra is absent.
     */
    fun getPosition() = position
    private var path = ""

    override fun initViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        // The !! throws if the path extra is missing. An empty path leaves file null, so the
        // delete item then shows no dialog.
        path = intent.getStringExtra("PARAM_FROM_IMAGE")!!
        position = intent.getIntExtra("PARAM_IMAGE_INDEX", 0)
        if (path != "") {
            file = File(path)
            findViewById<TextView>(R.id.toolbar_header).text = file!!.name
            // The same path string serves both as the File path and as the URI passed to the image
            // view.
            findViewById<ImageView>(R.id.imageView).setImageURI(Uri.parse(path))
        }
    }

    override fun initBinding() {
        setContentView(R.layout.activity_image_preview)
    }

    private fun showDeleteConfirmation(file: File) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle(R.string.delete_image)
        // The message shows only the file's name after a fixed prefix, not its directory.
        alertBuilder.setMessage("...\\" + file.name)
        alertBuilder.setPositiveButton("Yes", DeleteImageListener(this, file))
        alertBuilder.setNegativeButton("No", DismissDialogListener)
        alertBuilder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        this.menuInflater.inflate(R.menu.menu_action_export, menu)
        menu!!.findItem(R.id.action_share).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            R.id.action_delete -> {
                // A dialog appears only when a file was loaded, and the click still returns the
                // superclass result rather than true.
                file?.let { showDeleteConfirmation(it) }
                super.onOptionsItemSelected(item)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
