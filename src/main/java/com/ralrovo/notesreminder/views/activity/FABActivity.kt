/*
 * Shows the add menu, wires each button to its listener, and handles the two callbacks the menu
 * itself needs: the storage answer for the sketch and the text-to-speech data check. Every other
 * activity result comes from an editor opened from the menu. It is passed on unchanged with
 * setResult before the menu finishes.
 */
package com.ralrovo.notesreminder.views.activity

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.FabMenuBinding
import app.ui.listeners.BaseActivity
import app.ui.listeners.FabAddNoteClickListener
import app.ui.listeners.FabAddTaskClickListener
import app.ui.listeners.FabBackClickListener
import app.ui.listeners.FabCancelListener
import app.ui.listeners.FabClickListener
import app.ui.listeners.FabConfirmListener
import app.ui.listeners.FabHideMenuClickListener
import app.ui.listeners.FabShowMenuClickListener
import com.ralrovo.notesreminder.R

/**
 * Translucent full-screen FAB menu: text note, speech-to-text note, text-to-speech note (after the
 * TTS data check), voice note, sketch (needs storage) and close. The editors' results are passed on
 * to whoever opened the menu, which then closes.
 */
class FABActivity : BaseActivity() {

    private lateinit var binding: FabMenuBinding

    override fun initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.fab_menu)
    }

    override fun initViews() {
        binding.fabTextNote.setOnClickListener(FabClickListener(this))
        binding.fabSpeechToText.setOnClickListener(FabShowMenuClickListener(this))
        binding.fabTextToSpeech.setOnClickListener(FabAddTaskClickListener(this))
        binding.fabSoundTrans.setOnClickListener(FabHideMenuClickListener(this))
        binding.fabSketch.setOnClickListener(FabAddNoteClickListener(this))
        binding.fabAddTrans.setOnClickListener(FabBackClickListener(this))
    }

    // The sketch needs storage; without it the permission prompt goes out first.
    fun runStorageAction() {
        // When checkAndRequestPermissions reports the permissions as held, the sketch opens at
        // once; otherwise the answer arrives in onRequestPermissionsResult under 109.
        if (checkAndRequestPermissions(storagePermissions, REQUEST_STORAGE)) {
            openDrawingNote()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_STORAGE) return
        // Decides from the permissions currently held, not from grantResults.
        if (hasPermissions(storagePermissions)) {
            openDrawingNote()
        } else {
            // On refusal the menu stays open and offers Enable or Not now, handled by
            // FabConfirmListener and FabCancelListener.
            AlertDialog.Builder(this)
                .setTitle(R.string.requried_permission)
                .setMessage(R.string.allow_permission_text)
                .setPositiveButton(R.string.enable, FabConfirmListener(this))
                .setNegativeButton(R.string.not_now, FabCancelListener(this))
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The text-to-speech data check (BaseActivity.launchTtsCheck, request 105).
        if (requestCode == 105) {
            onTtsCheckResult(resultCode)
            // The data check result stays inside the menu: it is not forwarded and does not close
            // the screen.
            return
        }
        // Passes on the editor's resultCode and data as they are, including a cancel, and then
        // closes the menu.
        setResult(resultCode, data)
        finish()
    }

    companion object {
        private const val REQUEST_STORAGE = 109
    }
}
