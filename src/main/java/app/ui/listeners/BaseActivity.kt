/*
 * Provides the shared base for the app's screens. Each screen builds itself through initBinding
 * and initViews, which onCreate calls in that order. The base also launches the note, task,
 * drawing, recording, player and preview screens under fixed request codes, and checks or requests
 * runtime permissions. Its dialogs (permission, camera or gallery, text style, tags and reminders)
 * hand their views and shared Ref cells to separate click listeners, which read and write the same
 * values. Reminder times are computed with Calendar from a 12-hour hour plus an AM_PM flag.
 */
package app.ui.listeners

import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdBannerFactory
import app.config.AdSettings
import app.context.BaseContextWrapper
import app.model.Note
import app.model.Task
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.R
import com.ralrovo.notesreminder.views.activity.AudioRecordingActivity
import com.ralrovo.notesreminder.views.activity.DrawingActivity
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity
import com.ralrovo.notesreminder.views.activity.ImagePreviewActivity
import com.ralrovo.notesreminder.views.activity.MainNoteActivity
import com.ralrovo.notesreminder.views.activity.MainTaskActivity
import com.ralrovo.notesreminder.views.activity.PlayerActivity
import java.util.Calendar
import kotlin.jvm.internal.Ref

abstract class BaseActivity : AppCompatActivity() {
    /********
     * Variables
     */
    // Cam permissions
    val cameraPermissions = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Audio permissions
    val audioPermissions = arrayOf(
        android.Manifest.permission.RECORD_AUDIO,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    // Storage permissions (the main screen at its start, the FAB menu's sketch)
    val storagePermissions = arrayOf(
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /********
     * UX methods
     */
    // init Binding
    abstract fun initBinding()

    // init Views
    abstract fun initViews()

    // show Toast
    fun showToast(msg: String) {
        // Uses LENGTH_LONG on this activity's context, so the toast can outlive a dialog that was
        // dismissed just before it.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    /********
     * Life Cycle methods
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The superclass call must come first. initBinding then runs before initViews, so a
        // subclass must set its content view in initBinding, because initViews looks up views that
        // only exist after that.
        super.onCreate(savedInstanceState)

        initBinding()
        initViews()
    }

    /********
     * Wrap base context
     */
    override fun attachBaseContext(newBase: Context?) {
        // The incoming context is force-unwrapped, so a null base context throws here before any
        // wrapping happens. Every resource lookup in the activity then goes through the wrapped
        // context.
        super.attachBaseContext(BaseContextWrapper.wrap(newBase!!))
    }

    /********
     * Common methods
     */
    // open Hide Archive Activity
    fun openHideArchive(hideArchiveFlag: Int) {
        // The flag travels as an Int, even though its extra key mentions a string. The receiving
        // screen must read it with getIntExtra under the same key.
        val intent = Intent(this, HideArchiveActivity::class.java)
        intent.putExtra("intent_navigation_string", hideArchiveFlag)
        startActivity(intent)
    }


    // Open MainNoteActivity to create a new audio note (Main Notes)
    fun openAudioNote() {
        // All new-note launches share request code 200 with the note and drawing editors. The
        // subclass's onActivityResult cannot tell them apart by code alone and must use the
        // returned data.
        val intent = Intent(this, MainNoteActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)     // from fab
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_AUDIO")
        startActivityForResult(intent, 200)
    }

    // Open Drawing Activity for a new note (Main Notes)
    fun openDrawingNote() {
        // Unlike the MainNoteActivity launches, this one sends no PARAM_FROM_TYPE. The drawing
        // screen relies only on PARAM_FROM_FAB being true to know that it is creating a note.
        val intent = Intent(this, DrawingActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)     // created from fab click
        startActivityForResult(intent, 200)
    }

    // Open MainNoteActivity to create a new text note (Main Notes)
    fun openTextNote() {
        // PARAM_FROM_TYPE picks the note screen's mode. Here it asks for plain text entry, while
        // the three sibling methods send the audio, speech-to-text and text-to-speech values.
        val intent = Intent(this, MainNoteActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)     // from fab
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_TEXT")
        startActivityForResult(intent, 200)
    }

    // Open MainNoteActivity to create a new STT text note (Main Notes)
    fun openSttNote() {
        // The speech-to-text mode is only requested here. No speech or microphone permission is
        // checked before the launch.
        val intent = Intent(this, MainNoteActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)     // from fab
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_STT")
        startActivityForResult(intent, 200)
    }

    // Open MainNoteActivity to create a new TTS text note (Main Notes)
    fun openTtsNote() {
        // Reached directly, or through launchTtsCheck and onTtsCheckResult after the voice-data
        // check passes or when no engine answers it.
        val intent = Intent(this, MainNoteActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", true)     // from fab
        intent.putExtra("PARAM_FROM_TYPE", "PARAM_FROM_TTS")
        startActivityForResult(intent, 200)
    }

    /**
     * Asks the system whether text-to-speech voice data is installed (request 105); the answer goes
     * to onTtsCheckResult.
     */
    fun launchTtsCheck() {
        try {
            // The system answers with resultCode through onActivityResult under request code 105.
            // The subclass must forward that code to onTtsCheckResult, or the note never opens.
            startActivityForResult(Intent(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA), 105)
        } catch (e: ActivityNotFoundException) {
            // No engine answers the check; the note screen creates its own TextToSpeech.
            openTtsNote()
        }
    }

    /** The voice data is there: the text-to-speech note opens; else its installer is offered. */
    fun onTtsCheckResult(resultCode: Int) {
        // Only CHECK_VOICE_DATA_PASS counts as ready. Any other code, including a cancelled
        // result, leads to the installer offer.
        if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
            openTtsNote()
        } else {
            try {
                // Started without a request code, so nothing returns here after the install. The
                // user has to start the text-to-speech note again.
                startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
            } catch (e: ActivityNotFoundException) {
                showToast("Text to speech is not supported")
            }
        }
    }

    // Open MainTaskActivity to create a new task note (TaskNotes)
    fun openMainTask(audioMainRequired: Boolean) {
        // The same audioMainRequired flag is also sent by openAudioRecording under the key
        // PARAM_FROM_TASK. Results come back under request code 203.
        val intent = Intent(this, MainTaskActivity::class.java)
        intent.putExtra("PARAM_FROM_TASK", audioMainRequired)
        intent.putExtra("PARAM_FROM_FAB", true)     // from fab
        startActivityForResult(intent, 203)
    }

    /********
     * Main Notes methods
     */
    // Open MainNoteActivity to edit an existing note
    fun openNoteEditor(noteModel: Note) {
        // PARAM_FROM_FAB false together with the Note extra puts the editor into edit mode. Note
        // must be Serializable or Parcelable, or putExtra does not compile.
        val intent = Intent(this, MainNoteActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)     // from fab (false)
        intent.putExtra("intent_task_note", noteModel)  // model
        startActivityForResult(intent, 200)   //by result
    }

    // Open Drawing Activity for editing an existing note
    fun openDrawingEditor(noteModel: Note) {
        // Edits an existing drawing under the same request code 200 as new drawings.
        val intent = Intent(this, DrawingActivity::class.java)
        intent.putExtra("PARAM_FROM_FAB", false)      // from fab (false)
        intent.putExtra("intent_task_note", noteModel)   // model
        startActivityForResult(intent, 200)
    }

    // Open AudioRecordingActivity to record new audio
    fun openAudioRecording(audioMainRequired: Boolean) {
        // When a permission is missing, the system dialog is shown and nothing launches. Nothing
        // in this class reopens the recorder after the grant, so the user has to tap again, or the
        // subclass must handle request code 108.
        if (checkAndRequestPermissions(audioPermissions, 108)) {
            val recordIntent = Intent(this, AudioRecordingActivity::class.java)
            recordIntent.putExtra("PARAM_FROM_TASK", audioMainRequired)
            // Results come back under request code 201.
            startActivityForResult(recordIntent, 201)
        }
    }

    // Open PlayerActivity to play the given audio or TTS paragraphs
    fun openPlayer(paragraph: ArrayList<String>, audioPath: String, isFromTts: Boolean) {
        // paragraph is sent as a string list for text-to-speech playback, and audioPath for file
        // playback. isFromTts tells the player which one to use. Results come back under code 202.
        startActivityForResult(
            Intent(this, PlayerActivity::class.java)
                .putStringArrayListExtra("PARAM_FROM_PLAYER", paragraph)
                .putExtra("PARAM_FROM_PLAY_AUDIO_PATH", audioPath)
                .putExtra("PARAM_FROM_PLAYER_TTS", isFromTts), 202
        )
    }

    // Open ImagePreviewActivity activity to view attached image
    fun openImagePreview(imagePath: String, position: Int) {
        // position is the index of the image in its note's list, so the preview can report back
        // through request code 204 which image was viewed or changed.
        startActivityForResult(
            Intent(this, ImagePreviewActivity::class.java)
                .putExtra("PARAM_FROM_IMAGE", imagePath)
                .putExtra("PARAM_IMAGE_INDEX", position), 204
        )
    }

    /********
     * Permissions methods
     */
    // Permission methods
    fun checkAndRequestPermissions(
        permissionsRequired: Array<String>,
        requestCode: Int
    ): Boolean {
        // Stops at the first permission that is not granted and asks for the whole array in one
        // system request. An empty array returns true with no request made.
        for (s in permissionsRequired) {
            if (ContextCompat.checkSelfPermission(this, s) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // permission is not granted
                ActivityCompat.requestPermissions(this, permissionsRequired, requestCode)
                // false only means a request is pending. The answer arrives later in
                // onRequestPermissionsResult under requestCode.
                return false
            }
        }
        return true
    }

    /**
     * Same check as checkAndRequestPermissions, but it never shows the system prompt. It suits
     * onResume or result handlers that must not trigger a new request.
     */
    fun hasPermissions(
        permissions: Array<String>
    ): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /********
     * Common popup methods
     */
    // show Dialog for permission
    fun showPermissionDialog(permissionButton: PermissionListener) {
        // A standard two-button dialog. The positive button hands permissionButton to
        // ConfirmDialogListener, and the negative button gives this activity to
        // ExitDialogListener.
        val builder = AlertDialog.Builder(this)
        val dialogTitle: String = resources.getString(R.string.requried_permission)
        builder.setTitle(dialogTitle)
        builder.setMessage(resources.getString(R.string.allow_permission_text))
            .setPositiveButton(resources.getString(R.string.enable), ConfirmDialogListener(permissionButton))
            .setNegativeButton(resources.getString(R.string.not_now), ExitDialogListener(this))
        val permissionDialog = builder.create()
        permissionDialog.show()
    }

    // dialog for open Camera or Gallery
    fun showCameraDialog(context: Context, cameraDialogPopup: CameraDialogListener) {
        // Inflated with a null parent, so layout parameters from the dialog_camera root are not
        // applied until the dialog sets the view.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null)
        val cameraDialog: AlertDialog =
            AlertDialog.Builder(context, R.style.TransDialog).setView(view).create()

        // The window feature must be requested before show(), or the framework rejects it.
        // Ordering it first keeps the title bar off.
        cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // window exists once create() has run, so the force-unwrap holds here. wlp is the window's
        // attribute object and is edited before show().
        val window: Window = cameraDialog.window!!
        val wlp = window.attributes
        wlp.gravity = Gravity.BOTTOM
        // With BOTTOM gravity, y is an offset in pixels upward from the bottom edge, so the sheet
        // floats 100 px above it.
        wlp.y = 100
        cameraDialog.show()

        // onclick-camera
        val cameraText = view.findViewById<TextView>(ViewIds.dialog_camera)
        // The dialog itself is passed so the listener can dismiss it after it hands the camera
        // choice to cameraDialogPopup.
        cameraText.setOnClickListener(DialogPrimaryActionListener(cameraDialogPopup, cameraDialog))


        // on-click-gallery
        val gallery = view.findViewById<TextView>(ViewIds.dialog_gallery)
        // Same pattern as the camera row, for the gallery choice.
        gallery.setOnClickListener(DialogSecondaryActionListener(cameraDialogPopup, cameraDialog))
    }

    // dialog for note text style options
    fun showTextStyleDialog(context: Context, noteText: EditText) {
        // A shared mutable holder that the bold, italic and underline listeners all receive, so a
        // span set by one click is visible to the others.
        val typefaceSpan = Ref.ObjectRef<Any>()
        // The style range covers the whole text: for "Hello", start 0 and stop 5. The range is
        // fixed when the dialog opens.
        val start = 0
        val stop = noteText.getText().length
        // A copy of the text taken when the dialog opens, so characters typed after that are not
        // in this spannable.
        val spannable = SpannableStringBuilder(noteText.getText())
        val view = LayoutInflater.from(context)
            .inflate(R.layout.text_style_dialog, null)
        // show() returns the dialog, so the back button's listener can dismiss the same instance.
        val textStyleDialog: AlertDialog =
            AlertDialog.Builder(context, R.style.TransDialog_bottom).setView(view).show()
        val back = view.findViewById<ImageView>(ViewIds.iv_back_t_style)
        back.setOnClickListener(DismissDialogListener2(textStyleDialog))

        // make text bold
        val bold = view.findViewById<ImageView>(ViewIds.iv_bold)
        // Bold, italic and underline listeners get the same typefaceSpan, spannable and range, and
        // the dialog view so they can update their icons.
        bold.setOnClickListener(
            BoldStyleListener(this, noteText, context, typefaceSpan,
            spannable, start, stop, view)
        )




        // make text italic
        val itaLic = view.findViewById<ImageView>(ViewIds.iv_italic)
        itaLic.setOnClickListener(
            ItalicStyleListener2(this, noteText, context, typefaceSpan,
            spannable, start, stop, view)
        )



        // make text underline
        val underline = view.findViewById<ImageView>(ViewIds.iv_underline)
        underline.setOnClickListener(
            UnderlineStyleListener2(this, noteText, context, typefaceSpan,
            spannable, start, stop, view)
        )

        // center the note text
        val center = view.findViewById<ImageView>(ViewIds.iv_center)
        // The three alignment listeners get this activity and the dialog view, while justify gets
        // only the EditText.
        center.setOnClickListener(AlignCenterClickListener(this, noteText, view))

        // align the note text
        val textStart = view.findViewById<ImageView>(ViewIds.iv_align_left)
        textStart.setOnClickListener(AlignViewStartClickListener(this, noteText, view))

        // alignText
        val textEnd = view.findViewById<ImageView>(ViewIds.iv_right)
        textEnd.setOnClickListener(AlignViewEndClickListener(this, noteText, view))


        // GravityText
        val justify = view.findViewById<ImageView>(ViewIds.iv_justify)
        justify.setOnClickListener(AlignGravityClickListener(noteText))

    }

    // StyleDialog
    fun showTaskTextStyleDialog(context: Context, noteText: EditText, noteModel: Task) {
        // Same dialog_reminder-free style layout as showTextStyleDialog, but the style listeners
        // get the Task model instead of a span holder and range. Their choices are tied to the
        // task rather than to a copied spannable.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.text_style_dialog, null)
        val textStyleDialog: AlertDialog =
            AlertDialog.Builder(context, R.style.TransDialog_bottom).setView(view).show()

        // back -to dismiss
        val back = view.findViewById<ImageView>(ViewIds.iv_back_t_style)
        // Dismisses the style dialog without undoing any style already applied.
        back.setOnClickListener(DialogCancelClickListener(textStyleDialog))


        // make text bold
        val bold = view.findViewById<ImageView>(ViewIds.iv_bold)
        bold.setOnClickListener(BoldStyleClickListener(noteText, context, noteModel))


        // make text italic
        val itaLic = view.findViewById<ImageView>(ViewIds.iv_italic)
        itaLic.setOnClickListener(ItalicStyleListener(noteText, context, noteModel))

        // make text underline
        val underline = view.findViewById<ImageView>(ViewIds.iv_underline)
        underline.setOnClickListener(UnderlineStyleListener(noteText, context, noteModel))

        // center the note text
        val center = view.findViewById<ImageView>(ViewIds.iv_center)
        // The alignment listeners here take only the EditText, with no activity or view for icon
        // updates.
        center.setOnClickListener(AlignCenterListener(noteText))

        // StartText
        val alignText = view.findViewById<ImageView>(ViewIds.iv_align_left)
        alignText.setOnClickListener(AlignStartListener(noteText))

        // EndText
        val endText = view.findViewById<ImageView>(ViewIds.iv_right)
        endText.setOnClickListener(AlignEndListener(noteText))

        // GravityText
        val justify = view.findViewById<ImageView>(ViewIds.iv_justify)
        justify.setOnClickListener(AlignGravityListener(noteText))

    }

    /********
     * TAG methods
     */
    // TAG-Dialog
    fun showTagDialog(context: Context, tagListener: TagListener) {
        // The dialog is shown first, because findViewById on an AlertDialog only finds views once
        // its content is installed.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_tag, null)
        val tagDialog: AlertDialog =
            AlertDialog.Builder(context, R.style.TransDialog).setView(view).show()

        //recycler view
        val tagListView = tagDialog.findViewById<RecyclerView>(ViewIds.lv_tag)!!
        // The layout manager is set before bindTagList, so the listener only has to attach an
        // adapter.
        tagListView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        tagListener.bindTagList(tagListView, tagDialog)


        // on-click-color picker
        val colorPicker = tagDialog.findViewById<ImageView>(ViewIds.iv_colorPicker)!!
        // Gets this activity, the dialog and the tag listener, so a new tag can be created and the
        // list rebound.
        colorPicker.setOnClickListener(ColorPickerTagClickListener(this, tagDialog, tagListener))


        // on-click-color cancel
        val cancelColorPicker = tagDialog.findViewById<Button>(ViewIds.button_cancel)!!
        cancelColorPicker.setOnClickListener(DialogDismissClickListener(tagDialog))
    }

    /********
     * Reminder methods
     */
    // showNote Reminder Dialog
    fun showNoteReminderDialog(context: Context, noteModel: Note, remImage: ImageView, remText: TextView?) {
        // A fresh list for each dialog, which the save listener fills with reminder times in
        // milliseconds.
        val numOfDays = ArrayList<Long>()
        // int value for AMPM
        val AMPM = Ref.IntRef()
        val hour = Ref.IntRef()
        val mins = Ref.IntRef()


        // day of month
        val day = Ref.IntRef()
        // Starts at "0" and is handed only to the save listener, which builds the stored reminder
        // value from it.
        val store = Ref.ObjectRef<String>().apply { element = "0" }

        // month of year
        val month = Ref.IntRef()


        // year
        val year = Ref.IntRef()

        //onceMode-popupDialog
        val remSelectedOnce = Ref.BooleanRef().apply { element = true }

        // show date
        val show_date = Ref.ObjectRef<String?>().apply { element = "" }

        // show time
        val show_time = Ref.ObjectRef<String?>().apply { element = "" }

        // selected days
        val show_weekNum = Ref.ObjectRef<String?>().apply { element = "" }

        // Meridiem and fullValue text are shared by the date and time listeners, so each can
        // rebuild the combined label the other also writes.
        val show_meridiem = Ref.ObjectRef<String?>().apply { element = "" }

        val fullValue = Ref.ObjectRef<String?>().apply { element = "" }

        //daysArray
        val selectArray = arrayOf(false, false, false, false, false, false, false)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_reminder, null)
        val mDialog = AlertDialog.Builder(context, R.style.TransDialog).setView(view)
        // The note is marked unsynced as soon as the dialog opens, even if the user then cancels.
        noteModel.setSynced(false)
        val reminderDialog = mDialog.show()

        // select-date
        val selectDate = view.findViewById<RelativeLayout>(ViewIds.rl_date)
        // The date listener gets the note and writes day, month and year plus the display strings.
        selectDate.setOnClickListener(DatePickerClickListener(
            this, noteModel, view, show_date, show_time, day, month, year,
            show_weekNum, show_meridiem, fullValue
        ))


        // select-time
        val selectTime = view.findViewById<RelativeLayout>(ViewIds.rl_time)
        // The time listener reads day and the date text and writes hour, minutes and AMPM. Picking
        // a date first lets it build the full label.
        selectTime.setOnClickListener(TimePickerClickListener(
            this,
            fullValue,
            AMPM,
            show_weekNum,
            show_meridiem,
            hour,
            mins,
            view,
            show_date,
            show_time,
            day
        ))


        // weekly-layout
        val selectWeeklyLayout = view.findViewById<RelativeLayout>(ViewIds.rl_week)
        // The weekly row's listener gets the note and the view, so switching to weekly can clear
        // the chosen date.
        selectWeeklyLayout.setOnClickListener(ReminderDateResetListener(this, noteModel, view))


        // sunday
        val sunday = view.findViewById<Button>(ViewIds.tv_sun)
        // Each weekday toggle gets the shared selectArray and the view, so it can flip its own
        // entry and restyle its button.
        sunday.setOnClickListener(SundayToggleListener(this, selectArray, view))


        // monday
        val monday = view.findViewById<Button>(ViewIds.tv_mon)
        monday.setOnClickListener(MondayToggleListener(this, selectArray, view))

        // Tuesday
        val tuesday = view.findViewById<Button>(ViewIds.tv_tue)
        tuesday.setOnClickListener(TueToggleListener(this, selectArray, view))


        // Wednesday
        val wednesday = view.findViewById<Button>(ViewIds.tv_wed)
        wednesday.setOnClickListener(WedToggleListener(this, selectArray, view))

        // Thursday
        val thursday = view.findViewById<Button>(ViewIds.tv_thu)
        thursday.setOnClickListener(ThuToggleListener(this, selectArray, view))

        // Friday
        val friday = view.findViewById<Button>(ViewIds.tv_fri)
        friday.setOnClickListener(FriToggleListener(this, selectArray, view))

        // Saturday
        val saturday = view.findViewById<Button>(ViewIds.tv_sat)
        saturday.setOnClickListener(WeekdaySatClickListener(this, selectArray, view))

        //once-mode
        val onceMode = view.findViewById<RadioGroup>(ViewIds.rg_reminder)
        // The only writer of remSelectedOnce in this dialog.
        onceMode.setOnCheckedChangeListener(RepeatModeListener(remSelectedOnce))

        // cancel
        val cancel = view.findViewById<Button>(ViewIds.button_cancel)
        cancel.setOnClickListener(DismissListener(reminderDialog))

        // save
        val save = view.findViewById<Button>(ViewIds.button_save)
        // Receives every shared cell, so at save time it sees whatever the other listeners last
        // wrote, and it updates remImage and remText. remText may be null.
        save.setOnClickListener(ReminderSaveClickListener(this, noteModel, view, selectArray, numOfDays, hour, mins, AMPM, store, year, month,
                day, remImage, remText, reminderDialog, remSelectedOnce))
    }

    // showTask Reminder Dialog
    fun showTaskReminderDialog(context: Context, taskModel: Task, remImage: ImageView, remText: TextView?) {
        // Mirrors showNoteReminderDialog for a Task, with task-specific listener classes. The Refs
        // here are non-null String cells.
        val numOfDays = ArrayList<Long>()
        // int value for AMPM
        val AMPM = Ref.IntRef()

        // hour
        val hour = Ref.IntRef()

        // minute of hour
        val mins = Ref.IntRef()
        // day of month
        val day = Ref.IntRef()
        // Plays the same role as store in the note dialog: it starts at "0" and is read only by
        // the save listener.
        val value = Ref.ObjectRef<String>().apply { element = "0" }

        // month of year
        val month = Ref.IntRef()

        // year
        val year = Ref.IntRef()

        //onceMode-popupDialog
        val remSelectedOnce = Ref.BooleanRef().apply { element = true }

        // show date
        val show_date = Ref.ObjectRef<String>().apply { element = "" }

        // show time
        val show_time = Ref.ObjectRef<String>().apply { element = "" }

        // selected days
        val show_weekNum = Ref.ObjectRef<String>().apply { element = "" }

        val show_meridiem = Ref.ObjectRef<String>().apply { element = "" }

        val fullValue = Ref.ObjectRef<String>().apply { element = "" }

        //daysArray
        val selectArray = arrayOf(false, false, false, false, false, false, false)

        val view = LayoutInflater.from(context).inflate(R.layout.dialog_reminder, null)
        val mDialog = AlertDialog.Builder(context, R.style.TransDialog).setView(view)
        // As with notes, the task is marked unsynced before the user saves or cancels.
        taskModel.setSynced(false)
        val reminderDialog = mDialog.show()

        // select-date
        val selectDate = view.findViewById<RelativeLayout>(ViewIds.rl_date)
        // The date listener writes the shared day, month and year cells that the save listener
        // reads later.
        selectDate.setOnClickListener(DateSelectListener(
            this, taskModel, view, show_date, show_time, day, month, year,
            show_weekNum, show_meridiem, fullValue
        ))


        // select-time
        val selectTime = view.findViewById<RelativeLayout>(ViewIds.rl_time)
        selectTime.setOnClickListener(TimeSelectListener(
            this,
            fullValue,
            AMPM,
            show_weekNum,
            show_meridiem,
            hour,
            mins,
            view,
            show_date,
            show_time,
            day
        ))


        // weekly-layout
        val selectWeeklyLayout = view.findViewById<RelativeLayout>(ViewIds.rl_week)
        // Switches the dialog to weekly mode for the task.
        selectWeeklyLayout.setOnClickListener(ReminderModeClickListener(this, taskModel, view))


        // sunday
        val sunday = view.findViewById<Button>(ViewIds.tv_sun)
        sunday.setOnClickListener(SundayToggleClickListener(this, selectArray, view))


        // monday
        val monday = view.findViewById<Button>(ViewIds.tv_mon)
        monday.setOnClickListener(MondayToggleClickListener(this, selectArray, view))

        // Tuesday
        val tuesday = view.findViewById<Button>(ViewIds.tv_tue)
        tuesday.setOnClickListener(TuesdayToggleClickListener(this, selectArray, view))


        // Wednesday
        val wednesday = view.findViewById<Button>(ViewIds.tv_wed)
        wednesday.setOnClickListener(WednesdayToggle(this, selectArray, view))

        // Thursday
        val thursday = view.findViewById<Button>(ViewIds.tv_thu)
        thursday.setOnClickListener(ThursdayToggle(this, selectArray, view))

        // Friday
        val friday = view.findViewById<Button>(ViewIds.tv_fri)
        friday.setOnClickListener(FridayToggle(this, selectArray, view))

        // Saturday
        val saturday = view.findViewById<Button>(ViewIds.tv_sat)
        saturday.setOnClickListener(WeekdayToggleListener(this, selectArray, view))

        //once-mode
        val onceMode = view.findViewById<RadioGroup>(ViewIds.rg_reminder)
        onceMode.setOnCheckedChangeListener(RepeatModeListener(remSelectedOnce))

        // cancel
        val cancel = view.findViewById<Button>(ViewIds.button_cancel)
        cancel.setOnClickListener(DismissListener(reminderDialog))

        // save
        val save = view.findViewById<Button>(ViewIds.button_save)
        // Same contract as ReminderSaveClickListener, but it updates taskModel instead of a note.
        save.setOnClickListener(ReminderSaveListener(this, taskModel, view, selectArray, numOfDays, hour, mins, AMPM, value, year, month,
                day, remImage, remText, reminderDialog, remSelectedOnce))
    }

    // millis for the given weekday and time, moved ahead if it is before today
    fun nextOccurrenceMillis(today: Long, day: Int, hour: Int, minute: Int, am_pm: Int): Long {
        Log.d("alex test ", "BaseActivity today : $today")
        Log.d("alex test ", "BaseActivity day : $day")
        Log.d("alex test ", "BaseActivity hour : $hour")
        Log.d("alex test ", "BaseActivity minute : $minute")
        Log.d("alex test ", "BaseActivity am-pm : $am_pm")
        // Starts from the current moment and keeps the current week, so only weekday, time and
        // AM_PM change. Which week it keeps follows the locale's first day of the week.
        val cal = Calendar.getInstance()
        // Converts the 0-based index (0 Sunday) to Calendar's constants, where SUNDAY is 1. For
        // example, index 1 becomes MONDAY.
        cal[Calendar.DAY_OF_WEEK] = day + 1
        // HOUR is the 12-hour field, 0 to 11. For example, hour 7 with am_pm 1 gives 19:00.
        cal[Calendar.HOUR] = hour
        cal[Calendar.MINUTE] = minute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        cal[Calendar.AM_PM] = am_pm
        Log.d("alex test ", "BaseActivity cal.time.time : ${cal.timeInMillis}")
        // Only a time strictly earlier than today is shifted forward by a week. An equal or later
        // time is returned as computed.
        return if (cal.timeInMillis < today) {
            // For example, if now is Wednesday and day 1 is asked for, this week's Monday is
            // already past, so it moves to next Monday. An earlier time on today's weekday is also
            // moved a week, because today is compared to the exact current instant.
            cal.add(Calendar.DAY_OF_YEAR, 7)
            cal.timeInMillis
        } else {
            cal.timeInMillis
        }
    }

    /**
     * Weekly mode of the reminder dialog (ReminderSaveListener, ReminderSaveClickListener): adds one
     * next-occurrence time per selected day to reminderTimes, all at the same hour and minute, and
     * appends them to summary. Returns the days' letters.
     */
    fun addWeeklyReminders(selectedDays: Array<Boolean>, reminderTimes: MutableList<Long>, reminderSummary: Ref.ObjectRef<String>,
                           hour: Int, minute: Int, pmFlag: Int): String {
        val calendar = Calendar.getInstance()
        // A single "now" is taken for all days, so every selected day is compared against the same
        // instant.
        val todayMillis = calendar.timeInMillis

        var listWeekDays = ""

        // Sunday and Saturday both give "S|", and Tuesday and Thursday both give "T|". For
        // example, Monday and Friday give "M|F|".
        for (k in selectedDays.indices) {
            if (selectedDays[k]) {
                when (k) {
                    0 -> listWeekDays += "S|"
                    1 -> listWeekDays += "M|"
                    2 -> listWeekDays += "T|"
                    3 -> listWeekDays += "W|"
                    4 -> listWeekDays += "T|"
                    5 -> listWeekDays += "F|"
                    6 -> listWeekDays += "S|"
                }
            }
        }

        // reminderTimes is appended to, not cleared. Entries already in the list stay and are
        // sorted together with the new ones.
        for (k in selectedDays.indices) {
            if (selectedDays[k]) {
                reminderTimes.add(nextOccurrenceMillis(todayMillis, k, hour, minute, pmFlag))
            }
        }
        // Sorting puts the earliest upcoming time first, and the caller takes that entry as the
        // item's reminder time.
        reminderTimes.sort()

        // Joins every time in the list with "#" and no trailing separator, appending to what
        // reminderSummary already holds. For example, times a and b add "a#b".
        for (i in reminderTimes.indices) {
            if (i == reminderTimes.size - 1) {
                reminderSummary.element += reminderTimes[i].toString()
            } else {
                reminderSummary.element += reminderTimes[i].toString() + "#"
            }
        }
        return listWeekDays
    }

    /**
     * month is 0-based, as Calendar.MONTH expects, and hour is 0 to 11 with am_pm 0 for AM and 1
     * for PM. Fields not set here come from the current moment, and no past-date adjustment is
     * made.
     */
    fun dateToMillis(day: Int, month: Int, year: Int, hour: Int, minute: Int, am_pm: Int): Long {
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_MONTH] = day
        cal[Calendar.MONTH] = month
        cal[Calendar.YEAR] = year
        cal[Calendar.HOUR] = hour
        cal[Calendar.MINUTE] = minute
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        cal[Calendar.AM_PM] = am_pm
        println("Date " + cal.time)
        println("Date in milliseconds" + cal.time.time)
        return cal.time.time
    }

    fun showAd(isFromAds: Boolean) {
        // Delegates to the shared factory singleton with this activity as host.
        AdBannerFactory.getInstance().showAd(this, isFromAds)
    }

    // footer banner when the ad setting is "1", header banner otherwise
    val adView: View get() {
        // Computed on every read, so a change in AdSettings.text209 takes effect on the next
        // access.
        return if (AdSettings.text209.equals("1", ignoreCase = true)) {
            AdBannerFactory.getInstance().getBannerFooter(this)
        } else {
            AdBannerFactory.getInstance().getBannerHeader(this)
        }
    }

    /********
     * Interfaces
     */

    // tag-listener
    interface TagListener {
        /**
         * Called by showTagDialog once the list has its vertical layout manager. The
         * implementation supplies the adapter and may keep the dialog to dismiss it.
         */
        fun bindTagList(tagListView: RecyclerView, tagDialog: AlertDialog?)
        /**
         * Not called in this class. The tag adapter or the color picker flow triggers it.
         */
        fun onTagSelected(tag: String?, s: String?)
    }

    /**
     * Passed with the open dialog to the camera-row and gallery-row listeners in showCameraDialog.
     */
    interface CameraDialogListener {
        fun onCameraClicked()
        fun onGalleryClicked()
    }

    /**
     * Handed to ConfirmDialogListener for the positive button of showPermissionDialog.
     */
    interface PermissionListener {
        fun onPermissionRequired()
    }
}
