/*
 * Runs the screen that edits one task: it either loads a Task passed in the launching intent or
 * starts a blank one, shows its title, body or checklist, up to three audio files, tag, star,
 * background color and reminder state, and writes them back on save. initViews searches with
 * findViewById the layout that initBinding sets, so the binding has to be in place first. The
 * companion accessors and setters expose the views and the changed, bgColor, starred, bullet and
 * audioList state, so the separate listener classes work on this same state. saveTask folds that
 * state into taskModel and either returns it as the activity result or hands it to TaskRepository
 * when opened from a notification.
 */
package com.ralrovo.notesreminder.views.activity

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.ralrovo.notesreminder.R
import app.resource.ids.ViewIds
import app.databinding.AbstractNoteListBinding
import app.notes.data.TaskRepository
import app.model.Tag
import app.model.Task
import app.ui.title.TitleViewModelThree
import app.list.adapter.TaskListAdapter
import app.ui.listeners.BaseActivity
import app.ui.listeners.BulletToggleClickListener
import app.ui.listeners.ColorBarClickListener2
import app.ui.listeners.DeleteTaskFileListener
import app.ui.listeners.MainTaskDeleteDialogListener
import app.ui.listeners.MainTaskOpenClickListener
import app.ui.listeners.MainTaskReminderClickListener
import app.ui.listeners.MainTaskTextWatcher
import app.ui.listeners.MainTaskTitleEditClickListener
import app.ui.listeners.TaskBackClickListener
import app.ui.listeners.TaskBackground5Listener
import app.ui.listeners.TaskBackground6Listener
import app.ui.listeners.TaskBackground7Listener
import app.ui.listeners.TaskBackground8Listener
import app.ui.listeners.TaskBackground9Listener
import app.ui.listeners.TaskBookmarkClickListener
import app.ui.listeners.TaskColor10Listener
import app.ui.listeners.TaskColor1Listener
import app.ui.listeners.TaskColor2Listener
import app.ui.listeners.TaskColor3Listener
import app.ui.listeners.TaskColor4Listener
import app.ui.listeners.TaskConfirmListener
import app.ui.listeners.TaskCopyListener
import app.ui.listeners.TaskDeleteAltListener
import app.ui.listeners.TaskDeleteConfirmListener
import app.ui.listeners.TaskDeleteListener
import app.ui.listeners.TaskDeleteListener2
import app.ui.listeners.TaskDeleteSecondListener
import app.ui.listeners.TaskDismissListener
import app.ui.listeners.TaskEditListener
import app.ui.listeners.TaskFileOpenListener
import app.ui.listeners.TaskListController
import app.ui.listeners.TaskMenuItemListener
import app.ui.listeners.TaskOpenAltListener
import app.ui.listeners.TaskOpenListener
import app.ui.listeners.TaskOpenListener2
import app.ui.listeners.TaskPopupListener
import app.ui.listeners.TaskSaveListener
import app.ui.listeners.TaskShareListener
import app.ui.listeners.TaskStarClickListener
import app.ui.listeners.TaskTagDialogCallback
import app.ui.listeners.TextStyleClickListener2
import app.ui.listeners.VoiceRecordClickListener3
import app.notes.util.AnalyticsLogger
import app.notes.util.FileUtils
import app.notes.util.ReminderAlarms
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Date
import kotlin.random.Random

class MainTaskActivity : BaseActivity() {
    lateinit var textNote: EditText
    private lateinit var saveButton: Button
    private lateinit var moreOption: RelativeLayout
    lateinit var reminder: ImageView
    private lateinit var copy: ImageView
    lateinit var tag: ImageView
    lateinit var star: ImageView
    lateinit var textNoteBg: RelativeLayout
    lateinit var textNoteTitle: EditText
    private lateinit var audioLayout: LinearLayout
    lateinit var rlAudio1: RelativeLayout
    lateinit var rlAudio2: RelativeLayout
    lateinit var rlAudio3: RelativeLayout
    lateinit var textNoteTag: TextView
    lateinit var textNoteTimer: TextView
    private lateinit var listView: ListView
    lateinit var viewLine: View
    /**
     * Created in initViews; every later use dereferences it with !!, so those methods need
     * initViews to have run first.
     */
    var taskRepository: TaskRepository? = null
    /**
     * Assigned in initViews, from the intent's serialized Task when editing or a fresh Task()
     * otherwise; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var taskModel: Task
    var isReminderSet: Boolean = false
    /**
     * Unsaved-change flag read by onBackPressed; it starts true for a new task, so leaving one
     * prompts unless something clears it.
     */
    var changed = false
    /**
     * Paths of attached audio files; setupAudioViews drops entries whose file no longer exists,
     * and saveTask stores the list as the task's tags, or null when it is empty.
     */
    var audioList: MutableList<String>? = null
    /**
     * Checklist lines; saveTask replaces them with the output of splitChecklistText.
     */
    private var checklistItems: MutableList<String>? = null
    /**
     * Title length captured at the end of initViews; onBackPressed compares it with currentLength.
     */
    private var initialLength: Int = 0
    private var currentLength: Int = 0
    /**
     * Set from PARAM_FROM_NOTIFICATION; in saveTask it selects the repository path instead of
     * setResult.
     */
    private var fromNotification = false
    /**
     * True when the intent has PARAM_FROM_FAB: no Task is read and a blank one is created;
     * saveTask echoes the value back in the result.
     */
    private var fromFab = false
    /**
     * When true, saveTask copies tagColor and the textNoteTag text into the task's groupId and
     * tone.
     */
    var hasTag = false
    /**
     * Mirrors the task's isDeleted field, which initViews reads and saveTask writes back.
     */
    var starred = false
    /**
     * Zero means no color has been chosen; saveTask then picks a random one. For a loaded task it
     * starts as the task's priority.
     */
    private var bgColor: Int = 0
    var tagColor: Int = 0
    /**
     * Only created when the loaded task has a non-empty checklist; its checkedValues replace
     * attachments on save.
     */
    private var audioAdapter: TaskListAdapter? = null
    /**
     * Read only in initViews: with PARAM_FROM_TASK set on a new task, audio recording opens right
     * away.
     */
    private var blankTask: Boolean = false


    override fun initViews() {
        taskRepository = TaskRepository(applicationContext)


        val backButton: ImageView = findViewById(R.id.iv_back_textnote)
        saveButton = findViewById(R.id.button_save)
        moreOption = findViewById(R.id.iv_more_option)
        copy = findViewById(R.id.iv_copy)
        tag = findViewById(R.id.iv_set_tagname)
        star = findViewById(R.id.iv_star)
        reminder = findViewById(R.id.iv_reminder)
        viewLine = findViewById(R.id.view_line)
        val adLayout = findViewById<LinearLayout>(R.id.ll_ads_banner)
        // adView comes from the base class and is placed into the banner container.
        adLayout.addView(adView)

        backButton.setOnClickListener(TaskBackClickListener(this))
        tag.setOnClickListener(TaskBookmarkClickListener(this))
        star.setOnClickListener(TaskStarClickListener(this))
        saveButton.setOnClickListener(TaskSaveListener(this))
        moreOption.setOnClickListener(TaskPopupListener(this))
        copy.visibility = View.GONE
        copy.setOnClickListener(TaskCopyListener(this))
        reminder.setOnClickListener(MainTaskReminderClickListener(this@MainTaskActivity))


        val dateTextView: TextView = findViewById(R.id.tv_date_time)
        // Shows the moment the screen opened, as produced by currentDateTime.
        dateTextView.text = currentDateTime

        listView = findViewById(R.id.listView)
        textNoteTitle = findViewById(R.id.textnote_title)
        textNote = findViewById(R.id.et_message)
        textNoteBg = findViewById(R.id.textnote_RL)
        textNoteTitle.setOnClickListener(MainTaskTitleEditClickListener(this@MainTaskActivity))
        textNote.setOnClickListener(MainTaskOpenClickListener(this@MainTaskActivity))
        audioLayout = findViewById(R.id.ll_audio)
        rlAudio1 = findViewById(R.id.rl_audio1)
        rlAudio2 = findViewById(R.id.rl_audio2)
        rlAudio3 = findViewById(R.id.rl_audio3)
        textNoteTag = findViewById(R.id.tv_hashtag)
        textNoteTimer = findViewById(R.id.tv_timer_val)
        val textCount = findViewById<TextView>(R.id.tv_total_text_count)
        // The label is the body length, a space and the character string, e.g. a 12-character body
        // gives "12 " plus R.string.character; MainTaskTextWatcher is handed the same label.
        textCount.text = textNote.text.length.toString() + " " + resources.getString(R.string.character)


        val textWatcher = MainTaskTextWatcher(this, textCount)
        textNote.addTextChangedListener(textWatcher)


        // Both lists start empty and are replaced below when the loaded task carries checklist or
        // audio data.
        audioList = ArrayList()
        checklistItems = ArrayList()

        setupToolbarOptions()

        // Both flags default to false, so a plain launch is treated as editing a passed Task, and
        // the intent must then carry intent_for_task or the cast throws.
        fromNotification = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        fromFab = intent.getBooleanExtra("PARAM_FROM_FAB", false)
        if (!fromFab) {
            taskModel = intent.getSerializableExtra("intent_for_task") as Task
            // Field mapping used across this screen: details is the title, priority the background
            // color, isStarred the tag flag with groupId as tag color and tone as tag name,
            // isDeleted the star, isArchived the reminder, otherList the checklist, attachments
            // the per-line check values and tags the audio paths.
            textNoteTitle.setText(taskModel.details)
            textNoteBg.setBackgroundColor(taskModel.priority)
            bgColor = taskModel.priority
            hasTag = taskModel.isStarred
            if (hasTag) {
                // A tagged task must carry a non-null groupId; each !! on it here throws
                // otherwise.
                tagColor = taskModel.groupId!!
                textNoteTag.text = taskModel.tone
                tag.setColorFilter(taskModel.groupId!!)
                viewLine.setBackgroundColor(taskModel.groupId!!)
            }
            starred = taskModel.isDeleted
            // A starred task tints the star with the tag color when it has a tag, else with the
            // primary dark color.
            if (starred) {
                if (hasTag) {
                    star.setColorFilter(taskModel.groupId!!)
                } else {
                    star.setColorFilter(resources.getColor(R.color.colorPrimaryDark))
                }
            }

            if (taskModel.isArchived) {
                reminder.setColorFilter(resources.getColor(R.color.colorPrimaryDark))
            }

            // A non-empty checklist switches the body to the ListView: the EditText is hidden and
            // the character count is cleared.
            if (taskModel.otherList != null && taskModel.otherList!!.size > 0) {
                checklistItems = taskModel.otherList
                listView.visibility = View.VISIBLE
                audioAdapter = TaskListAdapter(taskModel, checklistItems, taskModel.attachments, this)
                listView.adapter = audioAdapter
                textNote.visibility = View.GONE
                textCount.text = ""
            }
            if (taskModel.tags != null && taskModel.tags!!.size > 0) {
                // setupAudioViews may prune missing files from the task's own tags list in place;
                // that same list object then becomes audioList.
                setupAudioViews(taskModel.tags!!)
                audioList = taskModel.tags
                println("MainNoteActivity.initializeViews audioList " + audioList!!.size)
            }
            // An endTime of zero means no timer text is shown.
            if (taskModel.endTime != 0L) {
                textNoteTimer.text = FileUtils.formatNoteDate(taskModel.endTime)
            }

        } else {
            // A new task counts as changed, so back navigation asks before leaving.
            changed = true
            taskModel = Task()
            blankTask = intent.getBooleanExtra("PARAM_FROM_TASK", false)
            if (blankTask) {
                openAudioRecording(true)
            }
        }
        textNote.requestFocus()
        // Taken after the title has been filled from the task, so only later edits alter the
        // comparison in onBackPressed.
        initialLength = textNoteTitle.length()
    }

    override fun initBinding() {
        // Sets the activity layout through data binding and attaches a TitleViewModelThree; every
        // findViewById in initViews depends on this layout.
        val binding: AbstractNoteListBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_task)
        binding.setViewModel(TitleViewModelThree())
    }

    /**
     * Formats the current time as two-digit day, full month name, year, a bar, then 12-hour time
     * with an AM/PM marker in the default locale; java.time is used on API 26 and up,
     * SimpleDateFormat below that, with the same pattern.
     */
    val currentDateTime: String
        get() {
            val strDate: String
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val dtf = DateTimeFormatter.ofPattern("dd MMMM yyyy | hh:mm a")
                val date = LocalDateTime.now()
                strDate = date.format(dtf)
            } else {
                val date1 = Date()
                strDate = SimpleDateFormat("dd MMMM yyyy | hh:mm a").format(date1)
            }
            return strDate
        }

    /**
     * Seeds four tags (office, home, inspirational, events) only when the label LiveData holds no
     * value at call time; a null LiveData counts the same. Each color goes into description as the
     * decimal string of the resolved color int, so an opaque pure red would be stored as -65536.
     * Every tag is passed to updateTask separately.
     */
    fun insertDefaultTags() {
        val tagsList: LiveData<List<Tag>>? = taskRepository!!.getTaskLabels()
        if (tagsList?.value == null) {
            val tag1 = Tag()
            tag1.description = resources.getColor(R.color.color_red).toString()
            tag1.tagName = resources.getString(R.string.office)
            taskRepository!!.updateTask(tag1)
            val tag2 = Tag()
            tag2.description = resources.getColor(R.color.color_green).toString()
            tag2.tagName = resources.getString(R.string.home)
            taskRepository!!.updateTask(tag2)
            val tag3 = Tag()
            tag3.description = resources.getColor(R.color.color_yellow).toString()
            tag3.tagName = resources.getString(R.string.inspirational)
            taskRepository!!.updateTask(tag3)
            val tag4 = Tag()
            tag4.description = resources.getColor(R.color.color_blue).toString()
            tag4.tagName = resources.getString(R.string.events)
            taskRepository!!.updateTask(tag4)
        }
    }

    /**
     * Builds the menu from R.menu.menu_toolbar_option anchored to the given view; the item
     * listener is registered only after the menu is already on screen.
     */
    fun callPopupMenu(item: View) {

        /*Creating the instance of PopupMenu*/
        val popup = PopupMenu(this, item)
        /*Inflating the Popup using xml file*/popup.menuInflater
            .inflate(R.menu.menu_toolbar_option, popup.menu)

        // The cast relies on PopupMenu backing its menu with a MenuBuilder; showing it through
        // MenuPopupHelper with setForceShowIcon makes item icons appear, and popup.show() is never
        // called.
        val menu = popup.menu as MenuBuilder
        val menuHelper1 = MenuPopupHelper(this, menu, item)
        menuHelper1.setForceShowIcon(true)
        menuHelper1.show()

        /*registering popup with OnMenuItemClickListener*/popup.setOnMenuItemClickListener(TaskMenuItemListener(this))
    }


    /**
     * Resolves one of the back_ palette colors selected by Random.nextInt(1, 10); back_1 is also
     * the starting value if no branch matches.
     */
    fun getRandomBackgroundColor(): Int {
        var bgDrawable = resources.getColor(R.color.back_1)
        when (Random.nextInt(1, 10)) {
            1 -> bgDrawable = resources.getColor(R.color.back_1)
            2 -> bgDrawable = resources.getColor(R.color.back_2)
            3 -> bgDrawable = resources.getColor(R.color.back_3)
            4 -> bgDrawable = resources.getColor(R.color.back_4)
            5 -> bgDrawable = resources.getColor(R.color.back_5)
            6 -> bgDrawable = resources.getColor(R.color.back_6)
            7 -> bgDrawable = resources.getColor(R.color.back_7)
            8 -> bgDrawable = resources.getColor(R.color.back_8)
            9 -> bgDrawable = resources.getColor(R.color.back_9)
            10 -> bgDrawable = resources.getColor(R.color.back_10)
        }
        return bgDrawable
    }

    /**
     * Copies the screen state into taskModel, hands the task back and finishes the activity.
     */
    fun saveTask() {
        // Runs first so entries whose file was deleted leave audioList before its emptiness is
        // tested and before it is stored as tags.
        setupAudioViews(audioList!!)
        // With no body, no stored checklist, no title and no audio, the result only carries the
        // blank flag and no task.
        if (textNote.text.toString().isEmpty() && taskModel!!.otherList.isNullOrEmpty() && textNoteTitle.text.toString()
                .isEmpty() && audioList!!.isEmpty()
        ) {
            intent.putExtra("intent_blank_task", true)
        } else {
            // An empty audio list is stored as null rather than as an empty list.
            taskModel!!.tags = if (!audioList!!.isEmpty()) audioList else null
            // Rebuilds the checklist from the body text; this call also resets attachments to one
            // "false" per returned line.
            checklistItems = splitChecklistText(textNote.text.toString())
            // An empty result, e.g. from an empty body, leaves the stored otherList as it was.
            if (!checklistItems!!.isEmpty()) {
                taskModel!!.otherList = checklistItems
            }
            // The adapter's check states overwrite the all-false list that splitChecklistText has
            // just set.
            if (audioAdapter != null) {
                taskModel!!.attachments = audioAdapter!!.checkedValues
            }

            // Without a title, the first line of the body, taken by FileUtils.firstLine, becomes
            // the title.
            if (textNoteTitle.text.toString().isEmpty()) {
                taskModel!!.details =
                    FileUtils.firstLine(textNote.text.toString())
            } else {
                taskModel!!.details = textNoteTitle.text.toString()
            }
            // When hasTag is false, the task's previous tag fields are left untouched.
            if (hasTag) {
                taskModel!!.isStarred = true
                taskModel!!.groupId = tagColor
                taskModel!!.tone = textNoteTag.text.toString()
            }

            taskModel!!.isDeleted = starred
            // Zero means no background was ever chosen, so a random one is picked and also kept in
            // bgColor for later saves.
            if (bgColor == 0) {
                bgColor = getRandomBackgroundColor()
            }

            taskModel!!.priority = bgColor

            // startTime is stamped on every non-blank save with the current epoch milliseconds.
            taskModel!!.startTime = System.currentTimeMillis()
            // The extras go onto the launching intent itself, which is then used as the result
            // data, so the original extras travel back too.
            intent.putExtra("PARAM_FROM_FAB", fromFab)
            intent.putExtra("intent_for_task", taskModel)
        }
        // When opened from a notification no result is set; the task goes to
        // taskRepository.archiveTask instead, which also happens in the blank case above.
        if (!fromNotification)
            setResult(RESULT_OK, intent)
        else {
            taskRepository!!.archiveTask(taskModel)
            // isArchived is the same flag initViews uses to tint the reminder icon; when set,
            // startReminderService is called with false and "task".
            if (taskModel!!.isArchived) {
                ReminderAlarms().startReminderService(
                    this,
                    false,
                    "task"
                )
            }
        }
        // finish() runs on every path, so saving always closes the screen.
        finish()
    }

    /**
     * Wires the formatting toolbar: the gallery entry is hidden and gets no listener, while the
     * other four each get their own click listener.
     */
    private fun setupToolbarOptions() {
        val iv_image: LinearLayout = findViewById(R.id.iv_gallery)
        val iv_bullets: LinearLayout = findViewById(R.id.iv_bullets)
        val iv_paint: LinearLayout = findViewById(R.id.iv_paint)
        val iv_text: LinearLayout = findViewById(R.id.iv_text)
        val iv_voice: LinearLayout = findViewById(R.id.iv_voice)
        iv_image.visibility = View.GONE
        iv_bullets.setOnClickListener(BulletToggleClickListener(this))
        iv_paint.setOnClickListener(ColorBarClickListener2(this))
        iv_text.setOnClickListener(TextStyleClickListener2(this))
        iv_voice.setOnClickListener(VoiceRecordClickListener3(this))
    }


    // Splits bullet text into checklist entries; every entry starts unchecked ("false").
    private fun splitChecklistText(checklistText: String): MutableList<String> {
        // Lines are split on this bullet followed by a space, and only the text after the first
        // bullet on a line is kept. Example: a body with the lines "● Milk", "note" and "● Eggs"
        // gives ["● Milk", "● Eggs"] plus two "false" attachments; "note" has no bullet and is
        // dropped.
        val bulletRegex = "● "

        val textList: MutableList<String> = ArrayList()
        // attachments is reset on every call, even for empty text, so the number of check values
        // always equals the size of the returned list.
        taskModel.attachments = ArrayList<String>()
        if (checklistText.isNotEmpty()) {
            // A bullet character anywhere makes the whole body a list; a line such as "a ● b ● c"
            // splits into "a ", "b " and "c", so only "● b " is kept.
            if (checklistText.contains("●")) {
                // The platform line separator is the delimiter; Kotlin's split with a String
                // argument splits on the literal text, not on a regex.
                val lineRegex = System.getProperty("line.separator")!!
                val lineSplit = checklistText.split(lineRegex).toTypedArray()
                for (i in lineSplit) {
                    val singleText = i.split(bulletRegex)
                    if (singleText.size > 1 && singleText[1].isNotEmpty()) {
                        taskModel.attachments!!.add("false")
                        val text = "$bulletRegex${singleText[1]}"
                        textList.add(text)
                        println("MainTaskActivity.addTextIntoArray ${singleText[1]}")
                    }
                }
            } else {
                // Text with no bullet becomes a single entry holding the whole body, newlines
                // included.
                taskModel.attachments!!.add("false")
                textList.add(checklistText)
            }
        }
        return textList


    }


    /**
     * Any result other than RESULT_CANCELED is handled, and data must then be non-null for both
     * request codes below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_CANCELED){
            return
        }

        when (requestCode) {
            202 -> {
                // Request 202 returns an index into audioList to remove; a missing extra removes
                // entry 0, and an out-of-range index throws.
                val index = data!!.getIntExtra("PARAM_SONG_INDEX", 0)
                audioList!!.removeAt(index)
                // When the list becomes empty, only the audio area is hidden.
                if (audioList!!.size != 0) {
                    setupAudioViews(audioList!!)
                    changed = true
                } else {
                    audioLayout.visibility = View.GONE
                }

            }
            201 -> {
                // Request 201 returns a Task whose first tags entry is appended; its tags must be
                // non-null and non-empty.
                val newTask = data!!.getSerializableExtra("intent_for_task") as Task
                val tagsTemp = newTask.tags
                audioList!!.add(tagsTemp!![0])
                setupAudioViews(audioList!!)
                changed = true
            }
        }
    }

    /**
     * Prompts when the title length differs from the value stored by initViews or changed is set.
     * Only the length is compared, so replacing a three-letter title with another three letters
     * prompts only if changed was set elsewhere.
     */
    override fun onBackPressed() {
        currentLength = textNoteTitle.length()
        if (initialLength != currentLength || changed) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.save_task_msg)
            builder.setPositiveButton("Yes", MainTaskDeleteDialogListener(this))
            builder.setNegativeButton("No", TaskDismissListener(this))
            builder.show()
        } else {
            // With no detected changes, the base back handling runs without a prompt.
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only request 108 is handled. Casting permissions to Array<String> works because both
        // types are the same String array at runtime.
        when (requestCode) {
            108 -> if (hasPermissions(permissions as Array<String>)) {
                openAudioRecording(true)
            } else {
                showPermissionDialog(TaskConfirmListener(this))
            }
        }
    }


    /**
     * The cast needs audioList to be an ArrayList at runtime, which initViews creates; after
     * opening the player an analytics button event is logged.
     */
    fun addVoiceRecording(dateMills: String) {
        openPlayer(audioList as ArrayList<String>, dateMills, false)
        AnalyticsLogger.logButtonEvent(this, "AN_DashboardTasks_VoiceRecord")
    }


    /**
     * Shows up to three audio rows for the given paths and prunes, in place, any path whose file
     * no longer exists, so the caller's list shrinks too. Each row's size text comes from
     * FileUtils.getAudioDurationText. Every list size uses its own set of row and cross listener
     * classes.
     */
    @SuppressLint("DefaultLocale")
    fun setupAudioViews(audioPaths: MutableList<String>): List<String> {

        val crossAudio1 = findViewById<ImageView>(R.id.cross_audio1)
        val crossAudio2 = findViewById<ImageView>(R.id.cross_audio2)
        val crossAudio3 = findViewById<ImageView>(R.id.cross_audio3)
        val sizeAudio1 = findViewById<TextView>(R.id.size_audio1)
        val sizeAudio2 = findViewById<TextView>(R.id.size_audio2)
        val sizeAudio3 = findViewById<TextView>(R.id.size_audio3)

        // All three rows are hidden first, so a list of size 0 or above 3 shows no rows and leaves
        // audioLayout as it was.
        rlAudio1.visibility = View.GONE
        rlAudio2.visibility = View.GONE
        rlAudio3.visibility = View.GONE

        when (audioPaths.size) {
            1 -> {
                // A missing file is removed from the list and the whole audio area hidden.
                val audioUri1 = File(audioPaths[0])
                if (audioUri1.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    rlAudio1.visibility = View.VISIBLE
                    sizeAudio1.text =
                        FileUtils.getAudioDurationText(this, audioUri1)
                    // The cross listeners receive the list object itself, not a copy, so any
                    // change they make lands in the caller's list.
                    rlAudio1.setOnClickListener(TaskShareListener(this, audioUri1))
                    crossAudio1.setOnClickListener(
                        TaskDeleteConfirmListener(
                            this,
                            audioUri1,
                            audioPaths
                        )
                    )

                } else {
                    audioPaths.removeAt(0)
                    audioLayout.visibility = View.GONE
                }

            }
            2 -> {
                val audioUri1 = File(audioPaths[0])
                if (audioUri1.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    rlAudio1.visibility = View.VISIBLE
                    sizeAudio1.text =
                        FileUtils.getAudioDurationText(this, audioUri1)
                    rlAudio1.setOnClickListener(TaskEditListener(this, audioUri1))
                    crossAudio1.setOnClickListener(
                        TaskDeleteListener2(
                            this,
                            audioUri1,
                            audioPaths
                        )
                    )

                } else {
                    audioPaths.removeAt(0)
                    audioLayout.visibility = View.GONE
                }
                // Index size - 1 is read after the possible removal above: for [a, b] with a
                // missing, the list becomes [b] and b shows in row 2 with row 1 hidden; if b is
                // also missing, the list ends empty.
                val audioUri2 = File(audioPaths[audioPaths.size - 1])
                if (audioUri2.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    rlAudio2.visibility = View.VISIBLE
                    sizeAudio2.text =
                        FileUtils.getAudioDurationText(this, audioUri2)
                    rlAudio2.setOnClickListener(TaskOpenListener2(this, audioUri2))
                    crossAudio2.setOnClickListener(
                        TaskDeleteAltListener(
                            this,
                            audioUri2,
                            audioPaths
                        )
                    )

                } else {
                    audioPaths.removeAt(audioPaths.size - 1)
                    rlAudio2.visibility = View.GONE
                }
            }
            3 -> {
                val audioUri1 = File(audioPaths[0])
                if (audioUri1.exists()) {
                    audioLayout.visibility = View.VISIBLE
                    rlAudio1.visibility = View.VISIBLE
                    sizeAudio1.text =
                        FileUtils.getAudioDurationText(this, audioUri1)
                    rlAudio1.setOnClickListener(TaskOpenAltListener(this, audioUri1))
                    crossAudio1.setOnClickListener(
                        DeleteTaskFileListener(
                            this,
                            audioUri1,
                            audioPaths
                        )
                    )

                } else {
                    audioPaths.removeAt(0)
                    rlAudio1.visibility = View.GONE
                }
                // After a removal at index 0, index 1 holds what was the third path.
                val audioUri2 = File(audioPaths[1])
                if (audioUri2.exists()) {
                    rlAudio2.visibility = View.VISIBLE
                    sizeAudio2.text =
                        FileUtils.getAudioDurationText(this, audioUri2)
                    rlAudio2.setOnClickListener(TaskFileOpenListener(this, audioUri2))
                    crossAudio2.setOnClickListener(
                        TaskDeleteSecondListener(
                            this,
                            audioUri2,
                            audioPaths
                        )
                    )
                } else {
                    audioPaths.removeAt(1)
                    rlAudio2.visibility = View.GONE
                }
                // Index 2 is read inside try because earlier removals can leave fewer than three
                // entries, making the lookup throw IndexOutOfBoundsException; the catch prints it
                // and row 3 stays hidden.
                try {
                    val audioUri3 = File(audioPaths[2])
                    if (audioUri3.exists()) {
                        rlAudio3.visibility = View.VISIBLE
                        sizeAudio3.text =
                            FileUtils.getAudioDurationText(this, audioUri3)
                        rlAudio3.setOnClickListener(TaskOpenListener(this, audioUri3))
                        crossAudio3.setOnClickListener(
                            TaskDeleteListener(
                                this,
                                audioUri3,
                                audioPaths
                            )
                        )

                    } else {
                        audioPaths.removeAt(2)
                        rlAudio3.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Returns the same list object it was given, after pruning.
        return audioPaths
    }


    /**
     * Shows a color picker dialog inflated from color_bg_dialog in the TransDialog style.
     */
    fun showBackgroundDialog(context: Context) {

        val viewLayout = LayoutInflater.from(context).inflate(R.layout.color_bg_dialog, null)
        val alertDialog: AppCompatAlertDialog = AppCompatAlertDialog.Builder(context, R.style.TransDialog)
            .setView(viewLayout)
            .create()
        // The feature is requested before show(), as window features must be requested before
        // content is added.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = alertDialog.window!!
        val wlp: WindowManager.LayoutParams = window.attributes

        // Places the dialog at the bottom, offset 100 pixels upward through the y field of the
        // window's attributes object.
        val gravity = Gravity.BOTTOM
        wlp.gravity = gravity
        wlp.y = 100
        alertDialog.show()

        // Each of the ten swatches gets its own listener carrying this activity, the dialog layout
        // and the dialog.
        val bgColor1: ImageView = viewLayout.findViewById(ViewIds.iv_bg1)
        bgColor1.setOnClickListener(TaskColor1Listener(this, viewLayout, alertDialog))

        val bgColor2: ImageView = viewLayout.findViewById(ViewIds.iv_bg2)
        bgColor2.setOnClickListener(TaskColor2Listener(this, viewLayout, alertDialog))

        val bgColor3: ImageView = viewLayout.findViewById(ViewIds.iv_bg3)
        bgColor3.setOnClickListener(TaskColor3Listener(this, viewLayout, alertDialog))

        val bgColor4: ImageView = viewLayout.findViewById(ViewIds.iv_bg4)
        bgColor4.setOnClickListener(TaskColor4Listener(this, viewLayout, alertDialog))

        val bgColor5: ImageView = viewLayout.findViewById(ViewIds.iv_bg5)
        bgColor5.setOnClickListener(TaskBackground5Listener(this, viewLayout, alertDialog))

        val bgColor6: ImageView = viewLayout.findViewById(ViewIds.iv_bg6)
        bgColor6.setOnClickListener(TaskBackground6Listener(this, viewLayout, alertDialog))

        val bgColor7: ImageView = viewLayout.findViewById(ViewIds.iv_bg7)
        bgColor7.setOnClickListener(TaskBackground7Listener(this, viewLayout, alertDialog))

        val bgColor8: ImageView = viewLayout.findViewById(ViewIds.iv_bg8)
        bgColor8.setOnClickListener(TaskBackground8Listener(this, viewLayout, alertDialog))

        val bgColor9: ImageView = viewLayout.findViewById(ViewIds.iv_bg9)
        bgColor9.setOnClickListener(TaskBackground9Listener(this, viewLayout, alertDialog))

        val bgColor10: ImageView = viewLayout.findViewById(ViewIds.iv_bg10)
        bgColor10.setOnClickListener(TaskColor10Listener(this, viewLayout, alertDialog))
    }

    /**
     * Delegates to the two-argument showTagDialog, wrapping taskEvent in a TaskTagDialogCallback.
     */
    fun showTagDialog(taskEvent: String) {
        showTagDialog(
            this,
            TaskTagDialogCallback(this, taskEvent)
        )

    }


    /**
     * isFocusable and isFocusableInTouchMode are always set together for each field, so touch
     * focus follows the given flag.
     */
    fun setFocusable(enableMessage: Boolean, enableTitle: Boolean) {
        if (enableMessage) {
            textNote.isFocusable = true
            textNote.isFocusableInTouchMode = true
        } else {
            textNote.isFocusable = false
            textNote.isFocusableInTouchMode = false
        }
        if (enableTitle) {
            textNoteTitle.isFocusable = true
            textNoteTitle.isFocusableInTouchMode = true
        } else {
            textNoteTitle.isFocusable = false
            textNoteTitle.isFocusableInTouchMode = false
        }
    }


    /**
     * Observes the repository's label LiveData with this activity as lifecycle owner, so
     * TaskListController gets updates only while the activity is active and is removed on destroy.
     * Needs taskRepository from initViews; a null LiveData throws.
     */
    fun observeTags(
        taskEvent: String,
        verticalTagList: RecyclerView,
        alertDialog: AppCompatAlertDialog
    ) {
        val tagsList: LiveData<List<Tag>>? = taskRepository!!.getTaskLabels()
        tagsList!!.observe(
            this, TaskListController(this, taskEvent, verticalTagList, alertDialog)
        )
    }

    /**
     * A non-zero color set here stops saveTask from picking a random background.
     */
    fun setBackgroundFromActivity(color: Int) {
        bgColor = color
    }

    /**
     * Lets listeners leave through the base back handling, skipping the unsaved-changes prompt in
     * onBackPressed.
     */
    fun superOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * These accessors give the separate listener classes access to this activity's fields.
     */
    companion object {
        /**
         * Each getter returns the live view or field reference; getTaskModel throws if called
         * before initViews has assigned taskModel.
         */
        fun getTextNote(activity: MainTaskActivity): EditText = activity.textNote
        fun getTextNoteBg(activity: MainTaskActivity): RelativeLayout = activity.textNoteBg
        fun getTextNoteTag(activity: MainTaskActivity): TextView = activity.textNoteTag
        fun getTextNoteTimer(activity: MainTaskActivity): TextView = activity.textNoteTimer
        fun getTaskModel(activity: MainTaskActivity): Task = activity.taskModel
        fun getReminder(activity: MainTaskActivity): ImageView = activity.reminder
        fun getStar(activity: MainTaskActivity): ImageView = activity.star
        fun getRlAudio1(activity: MainTaskActivity): RelativeLayout = activity.rlAudio1
        fun getRlAudio2(activity: MainTaskActivity): RelativeLayout = activity.rlAudio2
        fun getAudioList(activity: MainTaskActivity): MutableList<String>? = activity.audioList
        fun getTagColor(activity: MainTaskActivity): Int = activity.tagColor
        fun isStarred(activity: MainTaskActivity): Boolean = activity.starred
        fun hasTagSet(activity: MainTaskActivity): Boolean = activity.hasTag
        // The bullet flag is the one named isReminderSet.
        fun isReminderSet(activity: MainTaskActivity): Boolean = activity.isReminderSet
        // Property setters
        fun setBulletEnabled(activity: MainTaskActivity, enabled: Boolean) {
            activity.isReminderSet = enabled
        }
        fun setChanged(activity: MainTaskActivity, changed: Boolean) {
            activity.changed = changed
        }
        /**
         * setChanged and setBackgroundChanged both write the same changed flag.
         */
        fun setBackgroundChanged(activity: MainTaskActivity, changed: Boolean) {
            activity.changed = changed
        }
        fun setBackgroundColor(activity: MainTaskActivity, color: Int) {
            // Writes bgColor directly, the same way setBackgroundFromActivity does.
            activity.bgColor = color
        }
        fun setStarred(activity: MainTaskActivity, starred: Boolean) {
            // The value reaches the task as isDeleted on the next saveTask.
            activity.starred = starred
        }
    }
}
