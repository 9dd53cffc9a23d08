package com.ralrovo.notesreminder.views.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.speech.tts.TextToSpeech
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

    private val storagePermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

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
        if (checkAndRequestPermissions(storagePermissions, REQUEST_STORAGE)) {
            openDrawingNote()
        }
    }

    // Asks the TTS engine whether its voice data is installed; the answer comes to onActivityResult.
    fun launchTtsCheck() {
        val checkIntent = Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA)
        if (checkIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(checkIntent, REQUEST_TTS_CHECK)
        } else {
            openTtsNote()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_STORAGE) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            openDrawingNote()
        } else {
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
        if (requestCode == REQUEST_TTS_CHECK) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                openTtsNote()
            } else {
                val installIntent = Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA)
                if (installIntent.resolveActivity(packageManager) != null) startActivity(installIntent)
            }
            return
        }
        setResult(resultCode, data)
        finish()
    }

    companion object {
        private const val REQUEST_STORAGE = 109
        private const val REQUEST_TTS_CHECK = 110
    }
}
