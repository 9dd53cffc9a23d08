/*
 * Runs a single note editor screen. initViews either loads a Note passed in the launching intent
 * or starts a blank one, then fills the title, HTML body, colors, tag, star, reminder icon and up
 * to three image rows and three audio rows. Listener classes from app.ui.listeners call back into
 * public members here, while the shared fields imagePaths, audioPaths, ttsFilePath, bgColor and
 * changed collect the edits. Camera, gallery, speech and player screens report back through
 * onActivityResult by request code, and each granted permission request reruns its blocked action.
 * persistNote copies the fields into the Note, then either returns it as the activity result or
 * writes it through NoteRepository, and finishes.
 */
package com.ralrovo.notesreminder.views.activity

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import app.notes.data.NoteRepository
import app.databinding.AbstractNoteEditorBinding
import app.model.Note
import app.model.Tag
import app.ui.title.TitleViewModelThree
import app.ui.listeners.*
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import app.notes.util.ReminderAlarms
import com.ralrovo.notesreminder.R
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * Implements TextToSpeech.OnInitListener so that this activity can be passed as the init callback
 * when the engine is created in the PARAM_FROM_TTS start-up path.
 */
class MainNoteActivity : BaseActivity(), TextToSpeech.OnInitListener {
    /**
     * Request code for the gallery pick. onActivityResult decodes the chosen image when this code
     * comes back.
     */
    private val REQUEST_PICK_IMAGE = 1
    /**
     * Request code for the camera capture. Its result is handled whether or not the returned
     * intent carries a bitmap.
     */
    private val REQUEST_CAMERA = 2
    /**
     * Holds the MediaStore entry that openCamera creates and hands to the camera as EXTRA_OUTPUT.
     * onActivityResult reads the full picture back from it when no bitmap is returned.
     */
    private var imageUri: Uri? = null
    /**
     * Holds the ordered file paths of the attached images; only the first three get a row.
     * initViews assigns a list before anything reads it, and bindImageList may drop entries whose
     * files no longer exist.
     */
    var imagePaths: MutableList<String>? = null
    /**
     * Holds the ordered audio file paths. addAudioRecording casts this to ArrayList, so any new
     * assignment must keep that type.
     */
    var audioPaths: MutableList<String>? = null
    var isEditable = false
    lateinit var textNote: EditText
    /**
     * Alias of textNote. Both names refer to the same EditText.
     */
    val tvDescription: EditText get() = textNote
    lateinit var textNoteTitle: EditText
    private lateinit var moreOptionLayout: RelativeLayout
    private lateinit var toolLayout: RelativeLayout
    private lateinit var saveButton: Button
    private lateinit var textNoteBg: RelativeLayout
    lateinit var starView: ImageView
    lateinit var noteModel: Note
    var noteViewModel: NoteRepository? = null
    private var fromFab = false
    private lateinit var imageLayout: LinearLayout
    lateinit var imageRow1: RelativeLayout
    lateinit var imageRow2: RelativeLayout
    lateinit var imageRow3: RelativeLayout
    private lateinit var noteImage1: ImageView
    private lateinit var noteImage2: ImageView
    private lateinit var noteImage3: ImageView
    lateinit var audioRow1: RelativeLayout
    lateinit var audioRow2: RelativeLayout
    lateinit var audioRow3: RelativeLayout
    /**
     * Read-only aliases that expose the row layouts under other names to the listener classes.
     */
    val rlImage2 get() = imageRow2
    val rlImage3 get() = imageRow3
    val rlAudio1 get() = audioRow1
    val rlAudio2 get() = audioRow2
    private lateinit var audioLayout: LinearLayout
    lateinit var textNoteTag: TextView
    lateinit var textNoteTimer: TextView
    private lateinit var copy: ImageView
    lateinit var reminderView: ImageView
    /**
     * Marks edits that the length comparison in onBackPressed cannot see, such as an added image,
     * a changed audio list or a new background color. Any true value makes back ask about saving.
     */
    var changed = false
    lateinit var tag: ImageView
    /**
     * Holds the tag color. persistNote copies it into groupId only while tagged is true.
     */
    var noteColor = 0
    var tagged = false
    var starred = false
    /**
     * Holds the chosen background color. 0 means none was loaded or picked, and persistNote then
     * picks a random one.
     */
    private var bgColor = 0
    /**
     * Set only for FAB launches, from PARAM_FROM_TYPE. It selects audio, speech-to-text or
     * text-to-speech start-up.
     */
    private var fromType = ""
    private lateinit var tts: TextToSpeech
    private lateinit var ttsLayout: LinearLayout
    /**
     * Path of the synthesized speech file. The empty string means there is none, and it is saved
     * as a null link.
     */
    var ttsFilePath = ""
    /**
     * When true, persistNote writes the note through NoteRepository itself instead of returning it
     * as the activity result.
     */
    private var fromNotification = false
    /**
     * Lengths of the body and title, captured at the end of initViews and again in onBackPressed.
     * Only a difference in length counts as an edit; a change to the content alone does not.
     */
    private var initialContentLength = 0
    private var currentContentLength = 0
    private var initialTitleLength = 0
    private var currentTitleLength = 0
    lateinit var viewLine: View
    private lateinit var convertAudioLayout: LinearLayout

    /**
     * Wires every view and listener, then branches on PARAM_FROM_FAB. When it is false, the Note
     * under intent_task_note is loaded into the fields. When it is true, a blank Note is started
     * and recording, speech input or the TTS engine may be launched. setupToolButtons runs first
     * because it needs only the content view. The starting lengths are read last so they include
     * the loaded text.
     */
    override fun initViews() {
        setupToolButtons()
        noteViewModel = NoteRepository(this)
        val backButton: ImageView = findViewById(R.id.iv_back_textnote)
        saveButton = findViewById(R.id.button_save)
        moreOptionLayout = findViewById(R.id.iv_more_option)
        copy = findViewById(R.id.iv_copy)
        tag = findViewById(R.id.iv_set_tagname)
        starView = findViewById(R.id.iv_star)
        reminderView = findViewById(R.id.iv_reminder)
        viewLine = findViewById(R.id.view_line)
        ttsLayout = findViewById(R.id.ll_tts)
        val adsBanner = findViewById<LinearLayout>(R.id.ll_ads_banner)
        // adView is not declared here. It is placed into the banner container.
        adsBanner.addView(adView)
        backButton.setOnClickListener(
            NoteBackListener(this@MainNoteActivity)
        )
        findViewById<ImageView>(R.id.img_tts).setOnClickListener(
            MainNoteSaveClickListener(
                this@MainNoteActivity
            )
        )
        tag.setOnClickListener(MainNoteBookmarkClickListener(this@MainNoteActivity))
        starView.setOnClickListener(
            MainNoteStarClickListener(this@MainNoteActivity)
        )
        saveButton.setOnClickListener(
            MainNoteSubmitClickListener(
                this@MainNoteActivity
            )
        )
        moreOptionLayout.setOnClickListener(
            MainNoteMenuClickListener(this@MainNoteActivity)
        )
        copy.setOnClickListener(CopyNoteListener(this@MainNoteActivity))
        reminderView.setOnClickListener(ReminderClickListener(this@MainNoteActivity))
        val textDate: TextView = findViewById(R.id.tv_date_time)
        textDate.text = getCurrentDateTime()
        textNoteTitle = findViewById(R.id.textnote_title)
        textNote = findViewById(R.id.et_message)
        textNoteBg = findViewById(R.id.textnote_RL)
        convertAudioLayout = findViewById(R.id.ll_cng_audio)
        convertAudioLayout.setOnClickListener(NoteRequestClickListener(this))
        textNoteTitle.setOnClickListener(NoteTitleEditClickListener(this))
        textNote.setOnClickListener(NoteClickListener(this))
        imageLayout = findViewById(R.id.ll_image)
        imageRow1 = findViewById(R.id.rl_image1)
        imageRow2 = findViewById(R.id.rl_image2)
        imageRow3 = findViewById(R.id.rl_image3)
        noteImage1 = findViewById(R.id.iv_note_pic1)
        noteImage2 = findViewById(R.id.iv_note_pic2)
        noteImage3 = findViewById(R.id.iv_note_pic3)
        audioLayout = findViewById(R.id.ll_audio)
        audioRow1 = findViewById(R.id.rl_audio1)
        audioRow2 = findViewById(R.id.rl_audio2)
        audioRow3 = findViewById(R.id.rl_audio3)
        textNoteTag = findViewById(R.id.tv_hashtag)
        textNoteTimer = findViewById(R.id.tv_timer_val)
        val textCounter: TextView = findViewById(R.id.tv_total_text_count)
        // Shows the length before any note text is loaded. NoteTextWatcher, added next, updates it
        // as the text changes, including the setText calls below.
        textCounter.text = textNote.text.length.toString() + " " + resources.getString(
            R.string.character
        )
        textNote.addTextChangedListener(NoteTextWatcher(this@MainNoteActivity, textCounter))
        toolLayout = findViewById(R.id.rl_textnote_tool)
        // Starts with empty lists so later adds and binds always have a list. A loaded note
        // replaces them below only when it carries images or audio.
        imagePaths = ArrayList()
        audioPaths = ArrayList()
        // Launch flags. PARAM_FROM_NOTIFICATION decides how persistNote saves, and PARAM_FROM_FAB
        // decides whether a Note is loaded. Both default to false.
        fromNotification = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        fromFab = intent.getBooleanExtra("PARAM_FROM_FAB", false)
        textNote.setTextIsSelectable(true)
        // Text stays selectable, and NoteTextStyleCallback replaces the selection action mode
        // callback for the body.
        textNote.customSelectionActionModeCallback = NoteTextStyleCallback(this@MainNoteActivity)
        if (!fromFab) {
            // Non-FAB launches must carry a Note under intent_task_note, or this cast throws.
            noteModel = intent.getSerializableExtra("intent_task_note") as Note
            textNoteTitle.setText(noteModel.category)
            // The body is stored as HTML in ringtone and parsed back into styled text. The cursor
            // is then moved to the end.
            textNote.setText(Html.fromHtml(noteModel.ringtone))
            textNote.setSelection(textNote.text.length)
            // priority holds the background color int. It also seeds bgColor, so saving keeps the
            // same color instead of drawing a random one.
            textNoteBg.setBackgroundColor(noteModel.priority)
            bgColor = noteModel.priority
            tagged = noteModel.isStarred
            // A tagged note tints the tag icon and the divider line with groupId, so groupId must
            // be non-null here or the !! throws.
            if (tagged) {
                noteColor = noteModel.groupId!!
                textNoteTag.text = noteModel.location
                tag.setColorFilter(noteModel.groupId!!)
                viewLine.setBackgroundColor(noteModel.groupId!!)
            }
            starred = noteModel.isDeleted
            // The star takes the tag color when the note is also tagged, and otherwise the primary
            // dark color.
            if (starred) {
                if (tagged) {
                    starView.setColorFilter(noteModel.groupId!!)
                } else {
                    starView.setColorFilter(resources.getColor(R.color.colorPrimaryDark))
                }
            }
            // isArchived decides the reminder icon tint. persistNote also reads it to start the
            // reminder service.
            if (noteModel.isArchived) {
                reminderView.setColorFilter(resources.getColor(R.color.colorPrimaryDark))
            }
            val noteImages = noteModel.tags
            // bindImageList may drop paths whose files are gone, so its return value replaces
            // imagePaths.
            if (noteImages != null) {
                if (noteImages.isNotEmpty()) {
                    imagePaths = bindImageList(noteImages.toMutableList())
                    println("MainNoteActivity.initializeViews imageList " + imagePaths!!.size)
                }
            }
            val noteAudios = noteModel.attachments
            if (noteAudios != null) {
                if (noteAudios.isNotEmpty()) {
                    audioPaths = bindAudioList(noteAudios.toMutableList())
                    println("MainNoteActivity.initializeViews audioList " + audioPaths!!.size)
                }
            }
            // A stored link means a TTS audio file exists, so its row is shown and the convert
            // button is hidden.
            if (noteModel.link != null) {
                ttsFilePath = noteModel.link.toString()
                ttsLayout.visibility = View.VISIBLE
                convertAudioLayout.visibility = View.GONE
            }
            // A zero modifiedTime leaves the timer text unset. Otherwise an unsynced note shows a
            // formatted date, and a synced one shows content as a prefix before the formatted
            // time.
            if (noteModel.modifiedTime != 0L) {
                if (!noteModel.isSynced) {
                    textNoteTimer.text =
                        FileUtils.formatNoteDate(noteModel.modifiedTime)
                } else {
                    val action = noteModel.content
                    textNoteTimer.text =
                        action + FileUtils.formatTime(noteModel.modifiedTime)
                }
            }
        } else {
            // FAB launches must supply PARAM_FROM_TYPE, or the !! throws. Any value outside the
            // three cases just opens an empty editor.
            fromType = intent.getStringExtra("PARAM_FROM_TYPE")!!
            noteModel = Note()
            when (fromType) {
                "PARAM_FROM_AUDIO" -> openAudioRecording(false)
                "PARAM_FROM_STT" -> startSpeechToText()
                "PARAM_FROM_TTS" -> {
                    // The engine is created only in this branch, with this activity as the init
                    // callback. Other paths leave tts uninitialized, which onDestroy absorbs.
                    tts = TextToSpeech(this@MainNoteActivity, this)
                    tts.language = Locale.US
                    convertAudioLayout.visibility = View.VISIBLE
                }
            }
        }
        textNote.requestFocus()
        // Example: a loaded note with a 42-character body stores 42 here. If the user types two
        // letters and deletes them, the length is 42 again, so back closes without asking unless
        // changed is set.
        initialContentLength = textNote.length()
        initialTitleLength = textNoteTitle.length()
    }

    /**
     * Checks only READ_EXTERNAL_STORAGE, but requests it together with WRITE_EXTERNAL_STORAGE.
     * When it is already granted, the action runs at once: code 100 saves the body as speech, 101
     * opens the gallery, and any other code does nothing. When it is not granted,
     * onRequestPermissionsResult later runs the same action for the same code.
     */
    fun checkStoragePermission(requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                requestCode
            )
        } else {
            if (requestCode == 100) {
                saveSpeechToFile(textNote.text.toString())
            } else if (requestCode == 101) {
                openGallery()
            }
        }
    }

    /**
     * Sets activity_main_note as the content view through data binding and attaches a
     * TitleViewModelThree. initViews finds every view inside this layout, so this must run before
     * it.
     */
    public override fun initBinding() {
        val binding: AbstractNoteEditorBinding =
            DataBindingUtil.setContentView(
                this@MainNoteActivity, R.layout.activity_main_note
            )
        binding.setViewModel(TitleViewModelThree())
    }

    /**
     * Formats the current time for the date field at the top. initViews sets that field once and
     * does not refresh it.
     */
    private fun getCurrentDateTime(): String {
        // java.time needs API 26. Older devices fall back to SimpleDateFormat with the same
        // pattern, such as "02:30 PM" in the default locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val dateTime = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy | hh:mm a")
            dateTime.format(formatter)
        } else {
            val date = Date()
            val dateFormat = SimpleDateFormat("dd MMMM yyyy | hh:mm a")
            dateFormat.format(date)
        }
    }

    /**
     * Seeds four default tags (office, home, inspirational, events) through updateNote, but only
     * when the label data or its current value is null. Each color is stored as the decimal text
     * of its color int. Opaque colors are negative ints, so that text starts with a minus sign.
     */
    fun initDefaultTags() {
        val noteTagData = noteViewModel!!.getNoteLabels()
        if (noteTagData?.value == null) {
            val newTag = Tag()
            newTag.description = resources.getColor(R.color.color_red).toString()
            newTag.tagName = resources.getString(R.string.office)
            noteViewModel!!.updateNote(newTag)
            val newTag1 = Tag()
            newTag1.description = resources.getColor(R.color.color_green).toString()
            newTag1.tagName = resources.getString(R.string.home)
            noteViewModel!!.updateNote(newTag1)
            val newTag2 = Tag()
            newTag2.description = resources.getColor(R.color.color_yellow).toString()
            newTag2.tagName = resources.getString(R.string.inspirational)
            noteViewModel!!.updateNote(newTag2)
            val newTag3 = Tag()
            newTag3.description = resources.getColor(R.color.color_blue).toString()
            newTag3.tagName = resources.getString(R.string.events)
            noteViewModel!!.updateNote(newTag3)
        }
    }

    /**
     * Inflates menu_toolbar_option into a PopupMenu but shows it through MenuPopupHelper so that
     * item icons are forced visible. The click listener is attached to the PopupMenu that owns the
     * same MenuBuilder, after the menu is shown.
     */
    fun callPopupMenu(item: View) {
        val popup = PopupMenu(this, item)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_toolbar_option, popup.menu)
        val menuBuilder = popup.menu as MenuBuilder
        val menuPopup = MenuPopupHelper(this, menuBuilder, item)
        menuPopup.setForceShowIcon(true)
        menuPopup.show()
        popup.setOnMenuItemClickListener(
            NoteMenuItemClickListener(
                this
            )
        )
    }

    /**
     * Picks from external images with ACTION_PICK, and the result comes back under
     * REQUEST_PICK_IMAGE. checkStoragePermission reaches this with code 101.
     */
    private fun openGallery() {
        val galleryIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, REQUEST_PICK_IMAGE)
    }

    /**
     * Returns the back_N color matching the drawn number; a draw of 4, for example, returns
     * back_4. persistNote calls this only when bgColor is still 0.
     */
    private fun pickRandomColor(): Int {
        var color = resources.getColor(R.color.back_1)
        // Generate a random number between 1 and 9
        val randomNumber = Random.nextInt(1, 10)
        // Map the random number to the corresponding color constant
        when (randomNumber) {
            1 -> color = resources.getColor(R.color.back_1)
            2 -> color = resources.getColor(R.color.back_2)
            3 -> color = resources.getColor(R.color.back_3)
            4 -> color = resources.getColor(R.color.back_4)
            5 -> color = resources.getColor(R.color.back_5)
            6 -> color = resources.getColor(R.color.back_6)
            7 -> color = resources.getColor(R.color.back_7)
            8 -> color = resources.getColor(R.color.back_8)
            9 -> color = resources.getColor(R.color.back_9)
            10 -> color = resources.getColor(R.color.back_10)
        }
        return color
    }

    /**
     * Builds the Note from the screen state and ends the activity. Before saving, it rebinds the
     * image and audio lists so they hold only files that still exist. A fully empty note is
     * flagged instead of filled. The result is then either returned to the caller or, for
     * notification launches, written through NoteRepository.
     */
    fun persistNote() {
        // Rebinding first drops paths whose files are gone, so the emptiness check and the saved
        // lists see only existing files.
        val saveImageList: MutableList<String> =
            bindImageList(imagePaths!!)
        imagePaths=saveImageList
        val saveAudioList: MutableList<String> =
            bindAudioList(audioPaths!!)
        audioPaths=saveAudioList
        // A note with no body, no title, no images and no audio gets intent_blank_note on the
        // intent, and all the field copying below is skipped.
        if (textNote.text.toString().isEmpty() && textNoteTitle.text.toString().isEmpty()
            && saveImageList.isEmpty() && saveAudioList.isEmpty()
        ) {
            intent.putExtra(
                "intent_blank_note", true
            )
        } else {
            // An empty ttsFilePath and empty lists are saved as null, matching how initViews skips
            // a null link, tags or attachments.
            noteModel.link = if (ttsFilePath != "") ttsFilePath else null
            noteModel.tags = if (saveImageList.size != 0) saveImageList else null

            noteModel.attachments = if (saveAudioList.size != 0) saveAudioList else null
            noteModel.ringtone = Html.toHtml(textNote.text)
            // With no title, FileUtils.firstLine takes the first line of the body as the title.
            if (textNoteTitle.text.toString().isEmpty()
            ) {
                noteModel.category = FileUtils.firstLine(textNote.text.toString())
            } else {
                noteModel.category = textNoteTitle.text.toString()
            }
            // Tag fields are written only while tagged. An untagged save leaves whatever tag
            // fields noteModel already held.
            if (tagged) {
                noteModel.isStarred = true
                noteModel.groupId = noteColor
                noteModel.location = textNoteTag.text.toString()
            }
            noteModel.isDeleted = starred
            // createdTime is overwritten with the current time on every save.
            noteModel.createdTime = System.currentTimeMillis()
            noteModel.isPinned = false
            // A bgColor of 0 means no color was loaded or picked, so a random background is chosen
            // and also kept in bgColor.
            if (bgColor == 0) {
                bgColor = pickRandomColor()
            }
            noteModel.priority = bgColor
            // The result travels on this activity's own intent: the FAB flag is echoed back and
            // the Note goes under intent_task_note.
            intent.putExtra("PARAM_FROM_FAB", fromFab)
            intent.putExtra("intent_task_note", noteModel)
        }
        // For notification launches, the note goes through archiveNote instead of setResult. If
        // its isArchived is true, the reminder service is also started.
        if (!fromNotification) {
            setResult(RESULT_OK, intent)
        } else {
            noteViewModel!!.archiveNote(noteModel)
            if (noteModel.isArchived) {
                val startTask = ReminderAlarms()
                startTask.startReminderService(this, false, "note")
            }
        }
        // finish runs on every path, including a blank note.
        finish()
    }

    /**
     * Delegates to persistNote with no other work.
     */
    fun saveNote() = persistNote()

    /**
     * Launches the system recognizer in free-form mode with the default locale and a prompt.
     * Request code 107 returns the alternatives to onActivityResult, which writes the first one
     * into the body. A device without a recognizer throws ActivityNotFoundException, which becomes
     * a toast.
     */
    fun startSpeechToText() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
        intent.putExtra(
            RecognizerIntent.EXTRA_PROMPT,
            getString(R.string.speech_prompt)
        )
        try {
            startActivityForResult(intent, 107)
        } catch (exception: ActivityNotFoundException) {
            val message: String = resources.getString(R.string.speech_not_supported)
            showToast(message)
        }
    }

    /**
     * Binds the five tool buttons. The text-style button gets a listener but is hidden, so it
     * cannot be tapped.
     */
    private fun setupToolButtons() {
        val openCameraButton: LinearLayout = findViewById(R.id.iv_gallery)
        val bulletButton: LinearLayout = findViewById(R.id.iv_bullets)
        val paintButton: LinearLayout = findViewById(R.id.iv_paint)
        val textToolButton: LinearLayout = findViewById(R.id.iv_text)
        val speechToolButton: LinearLayout = findViewById(R.id.iv_voice)
        textToolButton.visibility = View.GONE
        openCameraButton.setOnClickListener(
            NoteAddImageClickListener(this)
        )
        bulletButton.setOnClickListener(
            BulletToggleListener(
                this
            )
        )
        paintButton.setOnClickListener(
            ColorBarClickListener(
                this
            )
        )
        textToolButton.setOnClickListener(
            TextStyleClickListener(
                this
            )
        )
        speechToolButton.setOnClickListener(
            VoiceRecordClickListener(
                this
            )
        )
    }

    /**
     * checkAndRequestPermissions decides whether to continue. When it returns false nothing starts
     * here, and a grant under code 104 in onRequestPermissionsResult calls openCamera again.
     */
    fun openCamera() {
        if (checkAndRequestPermissions(cameraPermissions, 104)) {
            // An empty MediaStore entry is created first so the camera writes the full-size
            // picture to imageUri.
            val values = ContentValues()
            values.put(MediaStore.Images.Media.TITLE, "New Picture")
            values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
            imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            )
            val cameraIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(cameraIntent, REQUEST_CAMERA)
        }
    }

    /**
     * Drops every cancelled result first, then dispatches on the request code. Image results go
     * through ImageEncodeTask, which saves a PNG and appends its path. Audio and image removal
     * results change audioPaths or imagePaths directly and rebind them. The 10 passed to execute
     * is not read by doInBackground.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_CANCELED) return
        when (requestCode) {
            REQUEST_PICK_IMAGE -> if (intent != null) {
                val imageUri = intent.data
                try {
                    // getBitmap decodes the picked image on the UI thread. An IOException shows a
                    // Failed toast and adds nothing.
                    val bitmap =
                        MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                    ImageEncodeTask(bitmap, this).execute(10)
                } catch (e: IOException) {
                    e.printStackTrace()
                    showToast("Failed")
                }
            }
            // A returned intent carrying the picture under "data" is used directly. Without one, the
            // picture is read from the imageUri that openCamera created.
            REQUEST_CAMERA -> if (intent?.extras?.get("data") is Bitmap) {
                val bmp = intent!!.extras!!["data"] as Bitmap
                ImageEncodeTask(bmp, this).execute(10)
            } else if (imageUri != null) {
                val bitmap = MediaStore.Images.Media
                    .getBitmap(contentResolver, imageUri)
                ImageEncodeTask(bitmap, this).execute(10)
            }

            // Replaces the whole body with the first recognizer alternative and moves the cursor
            // to its end. A null list leaves the body untouched.
            107 -> if (resultCode == RESULT_OK && intent != null) {
                val result = intent.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                if (result != null) {
                    textNote.setText(result[0])
                    textNote.setSelection(textNote.text.length)
                }
            }
            // Appends the first attachment of the returned Note, rebinds the list (which drops
            // missing files) and sets changed. The intent and its attachments must both be
            // non-null here.
            201 -> {
                val audioTask = intent!!.getSerializableExtra("intent_task_note") as Note
                audioPaths!!.add(audioTask.attachments!![0])
                audioPaths = bindAudioList(audioPaths!!)
                changed = true
            }
            // Either the TTS file was removed, which clears ttsFilePath and hides its row, or the
            // audio at PARAM_SONG_INDEX was removed; that index defaults to 0. Example: removing
            // index 0 from [a, b] leaves [b], which is rebound into row 1. Removing the only entry
            // hides the audio section instead.
            202 -> {
                val isTTS = intent!!.getBooleanExtra("PARAM_FROM_PLAYER_TTS", false)
                if (isTTS) {
                    ttsLayout.visibility = View.GONE
                    ttsFilePath = ""
                } else {
                    val index = intent.getIntExtra("PARAM_SONG_INDEX", 0)
                    audioPaths!!.removeAt(index)
                    if (audioPaths!!.size != 0) {
                        audioPaths = bindAudioList(audioPaths!!)
                        changed = true
                    } else {
                        audioLayout.visibility = View.GONE
                    }
                }
            }
            // Removes the previewed image (its path, PARAM_FROM_IMAGE; PARAM_IMAGE_INDEX goes stale
            // once a cross has removed an earlier image) and hides the image section once none
            // remain.
            204 -> if (intent != null) {
                imagePaths!!.remove(intent.getStringExtra("PARAM_FROM_IMAGE"))
                if (imagePaths!!.size != 0) {
                    imagePaths = bindImageList(imagePaths!!)
                } else {
                    imageLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Closes directly only when both lengths match their starting values and changed is false.
     * Otherwise it asks save_task_msg, with NoteDeleteDialogListener on Yes and
     * NoteDialogDismissListener on No.
     */
    override fun onBackPressed() {
        currentContentLength = textNote.length()
        currentTitleLength = textNoteTitle.length()
        if (initialTitleLength == currentTitleLength && initialContentLength == currentContentLength && !changed) {
            super.onBackPressed()
        } else {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.save_task_msg)
            builder.setPositiveButton(
                "Yes",
                NoteDeleteDialogListener(
                    this
                )
            )
            builder.setNegativeButton(
                "No",
                NoteDialogDismissListener(this)
            )
            builder.show()
        }
    }

    /**
     * Lets the dialog listeners run the base back behavior, which skips the length check in
     * onBackPressed.
     */
    fun callSuperOnBackPressed() = super.onBackPressed()

    /**
     * tts exists only after the PARAM_FROM_TTS branch of initViews. On other paths, touching the
     * lateinit throws, and the catch swallows that so destruction still completes.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            tts.stop()
            tts.shutdown()
        } catch (e: Exception) {
            e.localizedMessage
        }
    }

    /**
     * TTS init callback. The status is only printed.
     */
    override fun onInit(status: Int) {
        print("MainNoteActivity TTS Status: $status")
    }

    /**
     * Reruns the blocked action on a grant and otherwise shows the matching rationale dialog.
     * Codes 100 and 101 look only at the first result, which is READ_EXTERNAL_STORAGE in
     * checkStoragePermission's request; an empty array counts as a denial. Codes 108 and 104 leave
     * the decision to hasPermissions with the permission names.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveSpeechToFile(textNote.text.toString())
                } else {
                    showPermissionDialog(TextPermissionRationale(this@MainNoteActivity))
                }
            }
            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    showPermissionDialog(StoragePermissionRationale(this@MainNoteActivity))
                }
            }
            108 -> {
                if (hasPermissions(permissions)) {
                    openAudioRecording(false)
                } else {
                    showPermissionDialog(RecordPermissionRationale(this@MainNoteActivity))
                }
            }
            104 -> {
                if (hasPermissions(permissions)) {
                    openCamera()
                } else {
                    showPermissionDialog(CameraPermissionRationale(this@MainNoteActivity))
                }
            }
        }
    }

    /**
     * Shows up to three audio rows for the paths in audioList and returns the same list object
     * after changing it. All rows are hidden first. Then each file that exists gets its duration
     * text, a row listener and a cross listener that hold this list. A missing file's path is
     * removed. Sizes 0 and above 3 leave every row hidden and the list unchanged, and audioLayout
     * keeps its current visibility.
     */
    private fun bindAudioList(audioList: MutableList<String>): MutableList<String> {
        val crossAudio1: ImageView = findViewById(R.id.cross_audio1)
        val crossAudio2: ImageView = findViewById(R.id.cross_audio2)
        val crossAudio3: ImageView = findViewById(R.id.cross_audio3)

        val sizeAudio1: TextView = findViewById(R.id.size_audio1)
        val sizeAudio2: TextView = findViewById(R.id.size_audio2)
        val sizeAudio3: TextView = findViewById(R.id.size_audio3)

        audioRow1.visibility = View.GONE
        audioRow2.visibility = View.GONE
        audioRow3.visibility = View.GONE
        when (audioList.size) {
            1 -> {
                val audioFile = File(audioList[0])
                if (audioFile.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    audioRow1.visibility = View.VISIBLE
                    val noteSize = FileUtils.getAudioDurationText(this, audioFile)
                    sizeAudio1.text = noteSize
                    audioRow1.setOnClickListener(
                        NoteOpenFirstListener(
                            this, audioFile
                        )
                    )
                    crossAudio1.setOnClickListener(
                        NoteDeleteFirstListener(
                            this,
                            audioFile,
                            audioList
                        )
                    )
                } else {
                    // A single missing file empties the list and hides the whole audio section.
                    audioList.removeAt(0)
                    audioLayout.visibility = View.GONE
                }
            }

            2 -> {
                var audioFile = File(audioList[0])
                if (audioFile.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    audioRow1.visibility = View.VISIBLE
                    val noteSize = FileUtils.getAudioDurationText(this, audioFile)
                    sizeAudio1.text = noteSize
                    audioRow1.setOnClickListener(
                        NoteOpenSecondListener(
                            this, audioFile
                        )
                    )
                    crossAudio1.setOnClickListener(
                        NoteDeleteFirstListener(
                            this,
                            audioFile,
                            audioList
                        )
                    )
                } else {
                    audioList.removeAt(0)
                    audioLayout.visibility = View.GONE
                    // Recursing on the shortened list moves the remaining file into row 1.
                    // Example: [a, b] with a missing becomes [b], and the size-1 branch shows b.
                    return bindAudioList(audioList)
                }
                audioFile = File(audioList[1])
                if (audioFile.exists()) {
                    audioRow2.visibility = View.VISIBLE
                    val noteSize = FileUtils.getAudioDurationText(this, audioFile)
                    sizeAudio2.text = noteSize
                    audioRow2.setOnClickListener(
                        NoteOpenFirstListener(
                            this, audioFile
                        )
                    )
                    crossAudio2.setOnClickListener(
                        NoteDeleteSecondListener(
                            this,
                            audioFile,
                            audioList
                        )
                    )
                } else {
                    audioList.removeAt(1)
                    audioRow2.visibility = View.GONE
                }
            }

            3 -> {
                var audioFile = File(audioList[0])
                if (audioFile.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    audioRow1.visibility = View.VISIBLE
                    val noteSize = FileUtils.getAudioDurationText(this, audioFile)
                    sizeAudio1.text = noteSize
                    audioRow1.setOnClickListener(
                        NoteOpenSecondListener(
                            this, audioFile
                        )
                    )
                    crossAudio1.setOnClickListener(
                        NoteDeleteRecordingListener(
                            this,
                            audioFile,
                            audioList
                        )
                    )
                } else {
                    audioList.removeAt(0)
                    audioRow1.visibility = View.GONE
                }
                audioFile = File(audioList[1])
                if (audioFile.exists()) {
                    audioRow2.visibility = View.VISIBLE
                    val noteSize = FileUtils.getAudioDurationText(this, audioFile)
                    sizeAudio2.text = noteSize
                    audioRow2.setOnClickListener(
                        NoteOpenListener(
                            this, audioFile
                        )
                    )
                    crossAudio2.setOnClickListener(
                        DeleteNoteClickListener(
                            this,
                            audioFile,
                            audioList
                        )
                    )
                } else {
                    audioList.removeAt(1)
                    audioRow2.visibility = View.GONE
                }
                // Earlier removals may have shortened the list, leaving index 2 out of range. That
                // exception is caught and printed, and row 3 stays hidden.
                try {
                    audioFile = File(audioList[2])
                    if (audioFile.exists()) {
                        audioRow3.visibility = View.VISIBLE
                        val noteSize = FileUtils.getAudioDurationText(this, audioFile)
                        sizeAudio3.text = noteSize
                        audioRow3.setOnClickListener(
                            ExportFileClickListener(
                                this, audioFile
                            )
                        )
                        crossAudio3.setOnClickListener(
                            DeleteFileClickListener(
                                this,
                                audioFile,
                                audioList
                            )
                        )
                    } else {
                        audioList.removeAt(2)
                        audioRow3.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return audioList
    }

    /**
     * Image counterpart of bindAudioList. It hides all rows, then gives each existing file a
     * thumbnail from its path, a row listener and a cross listener holding the list. It returns
     * the same list object, now changed. Sizes 0 and above 3 show no rows.
     */
    fun bindImageList(imageList: MutableList<String>): MutableList<String> {
        val crossImage1: ImageView = findViewById(R.id.cross_image1)
        val crossImage2: ImageView = findViewById(R.id.cross_image2)
        val crossImage3: ImageView = findViewById(R.id.cross_image3)

        imageRow1.visibility = View.GONE
        imageRow2.visibility = View.GONE
        imageRow3.visibility = View.GONE
        when (imageList.size) {
            1 -> {
                val imgfile = File(imageList[0])
                if (imgfile.exists()) {
                    imageLayout.visibility = View.VISIBLE
                    imageRow1.visibility = View.VISIBLE
                    noteImage1.setImageURI(Uri.parse(imageList[0]))
                    imageRow1.setOnClickListener(
                        NoteEditListener(
                            this, imgfile
                        )
                    )
                    crossImage1.setOnClickListener(
                        NoteDeleteListener2(
                            this,
                            imgfile,
                            imageList
                        )
                    )
                } else {
                    // A single missing image clears the list, so callers see it as empty.
                    imageList.clear()
                    imageRow1.visibility = View.GONE
                }
            }

            2 -> {
                var imgfile = File(imageList[0])
                if (imgfile.exists()) {
                    imageLayout.visibility = View.VISIBLE
                    imageRow1.visibility = View.VISIBLE
                    noteImage1.setImageURI(Uri.parse(imageList[0]))
                    imageRow1.setOnClickListener(
                        NoteOpenListener2(
                            this, imgfile
                        )
                    )
                    crossImage1.setOnClickListener(
                        NoteDeleteAltListener(
                            this,
                            imgfile,
                            imageList
                        )
                    )
                } else {
                    imageList.removeAt(0)
                    imageRow1.visibility = View.GONE
                    // A missing first image is removed and the method recurses, so the later
                    // images move up one row.
                    return bindImageList(imageList)
                }
                imgfile = File(imageList[1])
                if (imgfile.exists()) {
                    imageRow2.visibility = View.VISIBLE
                    noteImage2.setImageURI(Uri.parse(imageList[1]))
                    imageRow2.setOnClickListener(
                        NoteOpenAltListener(
                            this, imgfile
                        )
                    )
                    crossImage2.setOnClickListener(
                        DeleteNoteFileListener(
                            this,
                            imgfile,
                            imageList
                        )
                    )
                } else {
                    imageList.removeAt(1)
                    imageRow2.visibility = View.GONE
                }
            }

            3 -> {
                var imgfile = File(imageList[0])
                if (imgfile.exists()) {
                    imageLayout.visibility = View.VISIBLE
                    imageRow1.visibility = View.VISIBLE
                    noteImage1.setImageURI(Uri.parse(imageList[0]))
                    imageRow1.setOnClickListener(
                        NoteFileOpenListener(
                            this, imgfile
                        )
                    )
                    crossImage1.setOnClickListener(
                        DeleteNoteFirstFileListener(
                            this,
                            imgfile,
                            imageList
                        )
                    )
                } else {
                    imageList.removeAt(0)
                    imageRow1.visibility = View.GONE
                    // Example: [a, b, c] with a missing becomes [b, c] and is rebound as two rows.
                    // The same holds at the second slot below, where [a, b, c] with b missing is
                    // rebound as [a, c].
                    return bindImageList(imageList)
                }
                imgfile = File(imageList[1])
                if (imgfile.exists()) {
                    imageRow2.visibility = View.VISIBLE
                    noteImage2.setImageURI(Uri.parse(imageList[1]))
                    imageRow2.setOnClickListener(
                        NoteFileEditListener(
                            this, imgfile
                        )
                    )
                    crossImage2.setOnClickListener(
                        NoteDeleteListener(
                            this,
                            imgfile,
                            imageList
                        )
                    )
                } else {
                    imageList.removeAt(1)
                    imageRow2.visibility = View.GONE
                    return bindImageList(imageList)
                }
                imgfile = File(imageList[2])
                if (imgfile.exists()) {
                    imageRow3.visibility = View.VISIBLE
                    noteImage3.setImageURI(Uri.parse(imageList[2]))
                    imageRow3.setOnClickListener(
                        NoteShareListener(
                            this, imgfile
                        )
                    )
                    crossImage3.setOnClickListener(
                        NoteDeleteConfirmListener(
                            this,
                            imgfile,
                            imageList
                        )
                    )
                } else {
                    imageList.removeAt(2)
                    imageRow3.visibility = View.GONE
                }
            }
        }
        return imageList
    }

    /**
     * Shows a dialog with ten background swatches, anchored to the bottom and raised by a y offset
     * of 100 pixels. Each swatch gets its own listener holding the inflated view and the dialog.
     * applyBackgroundColorFor below takes such a dialog, sets the color and dismisses it.
     */
    fun showColorPicker(context: Context) {
        val view: View = LayoutInflater.from(context).inflate(R.layout.color_bg_dialog, null)
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.TransDialog)
        val dialog = builder.setView(view).create()
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.attributes.gravity = Gravity.BOTTOM
        dialog.window!!.attributes.y = 100
        dialog.show()
        val bg1ImageView: ImageView = view.findViewById(ViewIds.iv_bg1)
        val bg2ImageView: ImageView = view.findViewById(ViewIds.iv_bg2)
        val bg3ImageView: ImageView = view.findViewById(ViewIds.iv_bg3)
        val bg4ImageView: ImageView = view.findViewById(ViewIds.iv_bg4)
        val bg5ImageView: ImageView = view.findViewById(ViewIds.iv_bg5)
        val bg6ImageView: ImageView = view.findViewById(ViewIds.iv_bg6)
        val bg7ImageView: ImageView = view.findViewById(ViewIds.iv_bg7)
        val bg8ImageView: ImageView = view.findViewById(ViewIds.iv_bg8)
        val bg9ImageView: ImageView = view.findViewById(ViewIds.iv_bg9)
        val bg10ImageView: ImageView = view.findViewById(ViewIds.iv_bg10)
        bg1ImageView.setOnClickListener(
            NoteBackground1Listener(
                this,
                view,
                dialog
            )
        )
        bg2ImageView.setOnClickListener(
            BackgroundTwoClickListener(
                this,
                view,
                dialog
            )
        )
        bg3ImageView.setOnClickListener(
            BackgroundThreeClickListener(
                this,
                view,
                dialog
            )
        )
        bg4ImageView.setOnClickListener(
            BackgroundFourClickListener(
                this,
                view,
                dialog
            )
        )
        bg5ImageView.setOnClickListener(
            BackgroundFiveClickListener(
                this,
                view,
                dialog
            )
        )
        bg6ImageView.setOnClickListener(Bg6ClickListener(this, view, dialog))
        bg7ImageView.setOnClickListener(Bg7ClickListener(this, view, dialog))
        bg8ImageView.setOnClickListener(
            BackgroundColor8Listener(
                this,
                view,
                dialog
            )
        )
        bg9ImageView.setOnClickListener(
            BackgroundColor9Listener(
                this,
                view,
                dialog
            )
        )
        bg10ImageView.setOnClickListener(
            NoteBackground10Listener(
                this,
                view,
                dialog
            )
        )
    }

    /**
     * Opens the tag dialog through showTagDialog and hands the given tag to NoteTagDialogCallback.
     */
    fun runWithPermission(tag: String) {
        showTagDialog(this, NoteTagDialogCallback(this, tag))
    }

    /**
     * Synthesizes text into a .wav file under FileUtils.getTtsPath. The name is TTS_ plus a
     * timestamp whose time part uses dots, and the text itself serves as the utterance id. The
     * path is stored in ttsFilePath, and the TTS row replaces the convert button, only when the
     * file exists right after the call; persistNote saves the link only in that case. Empty text
     * only shows a toast. tts must come from the PARAM_FROM_TTS branch.
     */
    private fun saveSpeechToFile(text: String) {
        var result = false
        if (text.isNotEmpty()) {
            val myHashRender = HashMap<String, String>()
            val wakeUpText = text
            myHashRender[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = wakeUpText
            FileUtils.ensureDirectory(FileUtils.getTtsPath())
            val pattern = "TTS_" + SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(Date()) + ".wav"
            val filePath = FileUtils.getTtsPath() + pattern
            tts.synthesizeToFile(wakeUpText, myHashRender, filePath)
            if (File(filePath).exists()) {
                result = true
            }
            if (result) {
                val message: String = resources.getString(R.string.file_save)
                showToast(message)
                ttsFilePath = filePath
                convertAudioLayout.visibility = View.GONE
                ttsLayout.visibility = View.VISIBLE
            }
        } else {
            showToast("Please add some text!")
        }
    }

    /**
     * Static helpers let listener classes reach fields and methods through an explicit activity
     * argument. They add no logic of their own.
     */
    companion object {
        fun setChanged(activity: MainNoteActivity, changed: Boolean) { activity.changed = changed }
        fun getRlImage1(activity: MainNoteActivity) = activity.imageRow1
        fun getRlImage2(activity: MainNoteActivity) = activity.imageRow2
        /**
         * Forwards to the instance method of the same name.
         */
        fun applyBackgroundColorFor(activity: MainNoteActivity, colorResId: Int, imgCheck: ImageView, dialog: androidx.appcompat.app.AlertDialog) =
            activity.applyBackgroundColorFor(colorResId, imgCheck, dialog)

        /**
         * Saves a bitmap as a PNG off the UI thread and appends the returned path to the
         * activity's images. The activity is held through a WeakReference, so the task does not
         * keep it alive. Each UI callback returns early when the activity is gone or finishing.
         */
        private class ImageEncodeTask internal constructor(
            private val bitmap: Bitmap,
            context: MainNoteActivity
        ) : AsyncTask<Int, String, String>() {
            private val activityReference: WeakReference<MainNoteActivity> = WeakReference(context)
            private var resultText: String? = null
            override fun onPreExecute() {
                val activity: MainNoteActivity? = activityReference.get()
                if (activity == null || activity.isFinishing) return
                // Shown on the UI thread before the save starts; onPostExecute hides it again.
                val progressBar: ProgressBar = activity.findViewById(ViewIds.progressBar)
                progressBar.visibility = View.VISIBLE
            }

            override fun doInBackground(vararg params: Int?): String? {
                publishProgress("Sleeping Started")
                // Runs on the worker thread. The path returned by saveBitmapAsPng becomes
                // onPostExecute's result.
                resultText = FileUtils.saveBitmapAsPng(bitmap)
                return resultText
            }

            override fun onProgressUpdate(vararg text: String?) {
                val activity: MainNoteActivity? = activityReference.get()
                if (activity == null || activity.isFinishing) return
            }

            override fun onPostExecute(result: String?) {
                val activity: MainNoteActivity? = activityReference.get()
                if (activity == null || activity.isFinishing) return
                // A null result throws here. Otherwise the path is appended and changed is set so
                // back asks about saving. bindImageList redraws the rows and returns the same list
                // object, so imagePaths needs no reassignment.
                activity.imagePaths!!.add(result!!)
                println("riley test 08")
                activity.changed = true
                activity.bindImageList(activity.imagePaths!!)
                val progressBar: ProgressBar = activity.findViewById(ViewIds.progressBar)
                progressBar.visibility = View.GONE
            }

        }
    }

    /**
     * Opens the player with the current audio list and the given path, then logs the voice-record
     * button event. The cast holds because every assignment shown here keeps an ArrayList:
     * initViews assigns either a new one or a toMutableList result, and bindAudioList returns the
     * list it received.
     */
    fun addAudioRecording(path: String, fromCall: Boolean) {
        openPlayer(
            audioPaths as ArrayList<String>,
            path, fromCall
        )
        AnalyticsLogger.logButtonEvent(this, "AN_DashboardNotes_VoiceRecord")
    }

    /**
     * Delegates to addAudioRecording unchanged.
     */
    fun addAudioRecordingFor(path: String, fromCall: Boolean) = addAudioRecording(path, fromCall)

    /**
     * Observes the label data with this activity as the lifecycle owner, passing tagName,
     * layoutBox and dialog to a new NoteListController. Each call adds another observer.
     * getNoteLabels must return non-null, or the !! throws.
     */
    fun observeTags(
        tagName: String,
        layoutBox: RecyclerView,
        dialog: androidx.appcompat.app.AlertDialog
    ) {
        val noteTagData = noteViewModel!!.getNoteLabels()
        noteTagData!!.observe(
            this,
            NoteListController(
                this,
                tagName,
                layoutBox,
                dialog
            )
        )
    }

    /**
     * Resolves colorResId for the screen background and again into bgColor, which persistNote
     * saves as priority. A non-zero bgColor stops the random color pick. The method also marks the
     * tapped swatch with a green check, sets changed so back asks about saving, and dismisses the
     * dialog.
     */
    fun applyBackgroundColorFor(
        colorResId: Int,
        imgCheck: ImageView,
        dialog: androidx.appcompat.app.AlertDialog
    ) {
        changed = true
        textNoteBg.setBackgroundColor(resources.getColor(colorResId))
        bgColor = resources.getColor(colorResId)
        imgCheck.setImageResource(R.drawable.ic_check_green)
        dialog.dismiss()
    }

    /**
     * Lets callers lock or unlock the body and the title separately. For each field, both focus
     * flags are set to the same value.
     */
    fun setFieldsFocusable(focusableContent: Boolean, focusableTitle: Boolean) {
        textNote.isFocusable = focusableContent
        textNote.isFocusableInTouchMode = focusableContent
        textNoteTitle.isFocusable = focusableTitle
        textNoteTitle.isFocusableInTouchMode = focusableTitle
    }
}
