/*
 * Shows the reminder settings screen and keeps it in step with ReminderPrefs. initViews copies the
 * stored sound, vibration, layout and reminder-time values into the views, then attaches a
 * listener object to each control. pickRingtone and showLayoutDialog are public so other objects
 * can open the tone picker and the layout dialog. A picked tone comes back in onActivityResult
 * under request code 5. The fields select and myPreference are set in initViews, so both methods
 * need it to have run first.
 */
package com.ralrovo.notesreminder.views.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.view.MenuItem
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import androidx.databinding.DataBindingUtil

import com.ralrovo.notesreminder.R

import app.databinding.AbstractReminderSettingsBinding
import app.prefs.ReminderPrefs
import app.ui.title.TitleViewModelFour
import app.ui.listeners.BaseActivity
import app.ui.listeners.ReminderExpandListener
import app.ui.listeners.ReminderRadioListener
import app.ui.listeners.SettingChoiceListener
import app.ui.listeners.SettingClickListener
import app.ui.listeners.SettingClickListener2
import app.ui.listeners.SettingSwitchListener

import kotlin.jvm.internal.Ref

class SettingActivity : BaseActivity() {

    /**
     * Inflates the settings layout through data binding, which also makes it the content view, and
     * attaches a new title view model.
     */
    override fun initBinding() {
        val binding = DataBindingUtil.setContentView<AbstractReminderSettingsBinding>(
            this@SettingActivity,
            R.layout.activity_setting
        )

        binding.setViewModel(TitleViewModelFour())
    }

    override fun initViews() {
        myPreference = ReminderPrefs(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        val headerTitle = findViewById<TextView>(R.id.toolbar_header)
        headerTitle.text = this.resources.getString(R.string.action_settings)
        findViewById<LinearLayout>(R.id.ll_ads_banner).addView(adView)
        val soundLayout = findViewById<RelativeLayout>(R.id.layout_sound)
        soundLayout.setOnClickListener(SettingClickListener(this))
        // The checked state is set before the listener is attached, so loading the saved value
        // does not pass through SettingSwitchListener.
        val vibrationSwitch = findViewById<Switch>(R.id.switchVibration)
        vibrationSwitch.isChecked = myPreference!!.isVibrationEnabled()
        vibrationSwitch.setOnCheckedChangeListener(SettingSwitchListener(this))
        myPreference = ReminderPrefs(this)

        // select is the preselected index in showLayoutDialog, where 0 is GridView and 1 is
        // ListView; it stays 0 unless the list layout is stored.
        if (myPreference!!.isShowList()) {
            select = 1
        }

        val changeLayoutRow = findViewById<RelativeLayout>(R.id.layout_change)
        changeLayoutRow.setOnClickListener(SettingClickListener2(this))

        val reminderTextView = findViewById<TextView>(R.id.tv_reminder_option)

        // The stored reminder time is either 0, meaning on the selected time, or the id of one of
        // the radio buttons. For example, a stored R.id.rb_30_min_before shows the before_30_mins
        // text, and a value matching no branch leaves the label as laid out.
        if (myPreference!!.getReminderTimeIndex() == 0) {
            reminderTextView.text = resources.getString(R.string.on_selected_time)
        } else {
            when (myPreference!!.getReminderTimeIndex()) {
                R.id.rb_15_min_before -> reminderTextView.text =
                    resources.getString(R.string.before_15_mins)
                R.id.rb_20_min_before -> reminderTextView.text =
                    resources.getString(R.string.before_20_mins)
                R.id.rb_30_min_before -> reminderTextView.text =
                    resources.getString(R.string.before_30_mins)
            }
        }

        val reminderRadioGroup = findViewById<RadioGroup>(R.id.rg_start_reminder_time)

        // The same value now checks the matching radio button. 0 is not one of the button ids, so
        // it is mapped to rb_on_selected_time.
        if (myPreference!!.getReminderTimeIndex() == 0) {
            reminderRadioGroup.check(R.id.rb_on_selected_time)
            reminderTextView.text = resources.getString(R.string.on_selected_time)
        } else {
            reminderRadioGroup.check(myPreference!!.getReminderTimeIndex())

            when (myPreference!!.getReminderTimeIndex()) {
                R.id.rb_15_min_before -> reminderTextView.text =
                    resources.getString(R.string.before_15_mins)
                R.id.rb_20_min_before -> reminderTextView.text =
                    resources.getString(R.string.before_20_mins)
                R.id.rb_30_min_before -> reminderTextView.text =
                    resources.getString(R.string.before_30_mins)
            }
        }

        // Attached only after the initial check, so restoring the saved choice does not reach
        // ReminderRadioListener, which also receives the label view.
        reminderRadioGroup.setOnCheckedChangeListener(
            ReminderRadioListener(
                this,
                reminderTextView
            )
        )

        val reminderOptionArrow = findViewById<ImageView>(R.id.iv_remindtime_dropdown)
        val reminderOptionExpandedLayout = findViewById<RelativeLayout>(R.id.layout_reminder_time)
        // A Ref.BooleanRef gives the click listener a mutable flag that it keeps between clicks;
        // it starts false.
        val expandedBoolean: Ref.BooleanRef = Ref.BooleanRef()
        expandedBoolean.element = false
        reminderOptionExpandedLayout.setOnClickListener(
            ReminderExpandListener(
                expandedBoolean,
                reminderOptionArrow,
                reminderRadioGroup
            )
        )
    }

    /**
     * The toolbar up arrow enabled in initViews closes this screen, and any other item gets the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Handles only request code 5, the code pickRingtone uses. A picked URI is saved as its
     * string, and a null URI is saved as NA, the marker that pickRingtone reads as no saved tone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            val uri = data!!.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            println("selected tone 00 = $uri")

            if (uri != null) {
                println("selected tone 01 = " + uri.toString())
                myPreference!!.setReminderTone(uri.toString())
            } else {
                myPreference!!.setReminderTone("NA")
            }
        }
    }

    /**
     * The user's choice goes to SettingChoiceListener, and Cancel closes the dialog with no
     * action.
     */
    fun showLayoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setSingleChoiceItems(
            arrayOf<CharSequence>("GridView", "ListView"),
            select,
            SettingChoiceListener(this)
        )
        builder.setNegativeButton("Cancel", null)
        builder.setTitle("Select dashboard layout")
        builder.show()
    }

    /**
     * Opens the system notification-tone picker with a default entry and no silent entry. It
     * starts at the saved tone, or at the system default notification tone when the saved value is
     * NA, and the result returns to onActivityResult as request code 5.
     */
    fun pickRingtone() {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)

        if (myPreference!!.getReminderTone() != "NA") {
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                Uri.parse(myPreference!!.getReminderTone())
            )
        } else {
            intent.putExtra(
                RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            )
        }

        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Tone")
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
        startActivityForResult(intent, 5)
    }

    var select = 0
    /**
     * Set in initViews; because it is lateinit, reading it before then throws.
     */
    lateinit var myPreference: ReminderPrefs
}
