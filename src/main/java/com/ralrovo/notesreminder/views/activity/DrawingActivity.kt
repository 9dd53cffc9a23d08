/*
 * Hosts the sketch editor for a note. It either starts a blank canvas or loads an existing note's
 * stored sketch as a preview, lets the user draw with colour, width and opacity tools, and writes
 * the result back into a Note. initViews reads the launching intent, fills the activity's fields
 * (tag name and colour, starred flag, timestamp, initial title length) and hands `this` to many
 * small listener classes. Those listeners read and change the activity's state through the
 * companion object, and they end in saveNote, callSuperOnBackPressed or the tag dialog. saveNote
 * encodes the canvas through getSketchBytes and copies the fields into the Note. It then either
 * returns the Note as the activity result or, when opened from a notification, stores it through
 * the repository.
 */
package com.ralrovo.notesreminder.views.activity

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralrovo.notesreminder.R
import app.resource.ids.ViewIds
import com.ralrovo.notesreminder.sketch.widget.CircleView
import com.ralrovo.notesreminder.sketch.widget.DrawView

import app.databinding.SketchBinding
import app.model.Note
import app.model.Tag
import app.notes.data.NoteRepository
import app.notes.util.FileUtils
import app.notes.util.ReminderAlarms
import app.ui.title.TitleViewModelThree
import app.ui.listeners.*

import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * DrawingActivity allows users to create and manage sketches, including drawing, erasing, and saving.
 * It stores notes through the repository and supports tagging, starring and reminders.
 */

class DrawingActivity : BaseActivity() {
    /**
     * Nullable but assigned at the start of initViews; every later use dereferences it with !!, so
     * those methods must only run after initViews.
     */
    var viewModel: NoteRepository? = null
    /**
     * Set in both branches of initViews: the serialized note from the intent, or a fresh Note when
     * launched from the FAB.
     */
    lateinit var noteModel: Note
    /**
     * Scratch Tag that insertDefaultTags replaces before each insert; after that call it holds the
     * last default tag built.
     */
    lateinit var tagModel: Tag

    lateinit var drawView: DrawView
    lateinit var textNoteTitle: EditText
    lateinit var tag: ImageView
    lateinit var starIcon: ImageView
    lateinit var reminderIcon: ImageView
    lateinit var moreOptionLayout: RelativeLayout
    lateinit var sketchViewIcon: ImageView
    lateinit var sketchEditIcon: ImageView
    lateinit var copy: ImageView
    lateinit var toolsLayout: LinearLayout
    lateinit var saveButton: Button

    /**
     * Tag label for the note; saveNote copies it into noteModel.location, but only while hasTag is
     * true.
     */
    var tagName: String = ""
    /**
     * Tag colour as a colour int, used to tint the tag and star icons; saveNote stores it in
     * noteModel.groupId.
     */
    var noteColor: Int = 0
    /**
     * Saved as noteModel.priority. This class never assigns it, so it stays 0 unless a caller
     * outside the class sets it.
     */
    var sketchSize: Int = 0
    /**
     * Starred state, read from and written back to noteModel.isDeleted.
     */
    var starred: Boolean = false
    /**
     * Set as a side effect of getCurrentDateTime, so it holds the time the screen was opened;
     * saveNote stores it as createdTime.
     */
    var timestamp: Long = 0
    var fromFab: Boolean = false
    /**
     * When true, saveNote stores the note itself instead of returning it to the caller.
     */
    var fromNotification: Boolean = false
    /**
     * Whether a tag is chosen; mirrored from and back to noteModel.isStarred.
     */
    var hasTag: Boolean = false
    /**
     * Set by listeners through setContentChangedFlag; onBackPressed asks before leaving when it is
     * true.
     */
    var contentChanged: Boolean = false

    /**
     * Title length captured at the end of initViews, after any loaded title was filled in, so a
     * loaded title does not count as an edit.
     */
    var initialTextLength: Int = 0
    var currentTextLength: Int = 0

    override fun initViews() {
        viewModel = NoteRepository(this)
        tagModel = Tag()

        toolsLayout = findViewById(R.id.draw_tools)
        val backIcon: ImageView = findViewById(R.id.iv_back_textnote)
        saveButton = findViewById(R.id.button_save)
        moreOptionLayout = findViewById(R.id.iv_more_option)
        tag = findViewById(R.id.iv_set_tagname)
        starIcon = findViewById(R.id.iv_star)
        reminderIcon = findViewById(R.id.iv_reminder)
        copy = findViewById(R.id.iv_copy)
        copy.visibility = View.INVISIBLE

        tagName = ""
        val adsContainer = findViewById<LinearLayout>(R.id.ll_ads_banner)
        // The banner view comes from the base class and is moved into this screen's container.
        adsContainer.addView(adView)

        // Set click listeners for various UI elements
        backIcon.setOnClickListener(DrawingBackClickListener(this))
        saveButton.setOnClickListener(DrawingSaveClickListener(this))
        moreOptionLayout.setOnClickListener(DrawingPopupMenuListener(this))
        tag.setOnClickListener(DrawingSaveListener(this))
        starIcon.setOnClickListener(DrawingColorToggleListener(this))
        reminderIcon.setOnClickListener(DrawingShareListener(this))
        textNoteTitle = findViewById(R.id.textnote_title)
        textNoteTitle.setOnClickListener(DrawingEnableListener(this))

        val dateTime: TextView = findViewById(R.id.tv_date_time)
        dateTime.text = getCurrentDateTime()
        drawView = findViewById(R.id.draw_view)

        sketchViewIcon = findViewById(R.id.iv_show_sketch)
        sketchEditIcon = findViewById(R.id.iv_edit_sketch)

        setDrawToolListeners()
        setColorListeners()
        setOpacityListener()
        setWidthListener()

        // Both flags default to false when the extra is absent, so a plain launch is treated as
        // editing an existing note.
        fromNotification = intent.getBooleanExtra("PARAM_FROM_NOTIFICATION", false)
        fromFab = intent.getBooleanExtra("PARAM_FROM_FAB", false)

        if (!fromFab) {
            // Precondition: when not launched from the FAB, the intent must carry a Note under
            // this key. A missing extra fails the non-null cast and crashes.
            noteModel = intent.getSerializableExtra("intent_task_note") as Note
            textNoteTitle.setText(noteModel.category)
            // A reminder is shown by tinting the reminder icon whenever the note's isArchived flag
            // is set.
            if (noteModel.isArchived) reminderIcon.setColorFilter(
                resources.getColor(
                    R.color.colorPrimaryDark
                )
            )
            hasTag = noteModel.isStarred
            if (hasTag) {
                tagName = noteModel.location.toString()
                // Precondition: a note whose isStarred flag is set must have a non-null groupId,
                // or this !! throws.
                noteColor = noteModel.groupId!!
                tag.setColorFilter(noteColor)
            }
            starred = noteModel.isDeleted
            if (starred) {
                // With a tag, the star takes the tag colour; without one it uses colorPrimaryDark.
                if (hasTag) starIcon.setColorFilter(noteColor) else starIcon.setColorFilter(
                    resources.getColor(R.color.colorPrimaryDark)
                )
            }
            toolsLayout.visibility = View.GONE
            sketchViewIcon.visibility = View.VISIBLE
            sketchEditIcon.visibility = View.VISIBLE
            // Precondition: an existing note must carry image bytes, or the !! throws before
            // decoding.
            sketchViewIcon.setImageBitmap(
                FileUtils.decodeBitmap(
                    noteModel.image!!
                )
            )
            // The canvas is emptied and hidden, so an existing note opens as a static preview
            // image with the drawing tools hidden.
            drawView.clearCanvas()
            drawView.visibility = View.GONE


            // Only existing notes get this listener; in the FAB branch the edit icon is hidden.
            sketchEditIcon.setOnClickListener(DrawingShowControlsListener(this))

        } else {
            // A new note starts empty with the tools and canvas visible and the preview icons
            // removed from the layout.
            noteModel = Note()
            toolsLayout.visibility = View.VISIBLE
            drawView.visibility = View.VISIBLE
            sketchViewIcon.visibility = View.GONE
            sketchEditIcon.visibility = View.GONE
        }
        initialTextLength = textNoteTitle.length()
    }

    /**
     * Initializes view binding for data binding purposes.
     */
    override fun initBinding() {
        // Sets the activity's content view. The findViewById lookups in initViews need this layout
        // in place first.
        val bindingSketch =
            DataBindingUtil.setContentView<SketchBinding>(this, R.layout.activity_drawing)
        // This local is a separate binding model and does not touch the repository field of the
        // same name.
        val viewModel = TitleViewModelThree()
        bindingSketch.setViewModel(viewModel)
    }

    /**
     * Sets up color listeners for the available drawing color options.
     */
    fun setColorListeners() {
        // Each of the eight swatches gets its own listener class holding this activity.
        val imageBlack = findViewById<ImageView>(ViewIds.image_color_black)
        imageBlack.setOnClickListener(DrawingBlackColorListener(this))
        val imageRed = findViewById<ImageView>(ViewIds.image_color_red)
        imageRed.setOnClickListener(DrawingRedColorListener(this))
        val imageYellow = findViewById<ImageView>(ViewIds.image_color_yellow)
        imageYellow.setOnClickListener(DrawingYellowColorListener(this))
        val imageGreen = findViewById<ImageView>(ViewIds.image_color_green)
        imageGreen.setOnClickListener(GreenColorClickListener(this))
        val imageBlue = findViewById<ImageView>(ViewIds.image_color_blue)
        imageBlue.setOnClickListener(BlueColorClickListener(this))
        val imagePink = findViewById<ImageView>(ViewIds.image_color_pink)
        imagePink.setOnClickListener(PinkColorClickListener(this))
        val imageCyan = findViewById<ImageView>(ViewIds.image_color_cyan)
        imageCyan.setOnClickListener(CyanColorClickListener(this))
        val imageViolet = findViewById<ImageView>(ViewIds.image_color_violet)
        imageViolet.setOnClickListener(VioletColorClickListener(this))
    }

    /**
     * Returns the current date and time formatted according to the system version.
     *
     * @return A string representing the current date and time.
     */
    fun getCurrentDateTime(): String {
        // Both branches use the same pattern: day, full month name, four-digit year, a bar, then
        // 12-hour time with an AM/PM marker. Month names follow the default locale.
        val currentDateTime: String
        // java.time is only available from API 26 (O), so older devices fall back to
        // SimpleDateFormat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val current = LocalDateTime.now()
            val formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy | hh:mm a")
            currentDateTime = current.format(formatter)
        } else {
            val date = Date()
            val formatter = SimpleDateFormat("dd MMMM yyyy | hh:mm a")
            currentDateTime = formatter.format(date)
        }
        // Side effect: refreshes the timestamp field that saveNote later stores. initViews calls
        // this once, so it marks when the screen opened.
        timestamp = System.currentTimeMillis()
        return currentDateTime
    }

    /**
     * Converts the drawn sketch to a byte array for storage.
     *
     * @return The byte array of the sketch, or null if no drawing is available.
     */
    fun getSketchBytes(): ByteArray? {
        // Each call scales and compresses the bitmap again, so callers that invoke this repeatedly
        // repeat that work.
        val stream = ByteArrayOutputStream()
        var byteArray: ByteArray? = null

        // Get the drawing bitmap from the drawView

        val drawBitmap =  drawView.bitmap
        // Check if the drawn bitmap is not null
        if (drawBitmap != null) {
            // The result is always 150×200 whatever the canvas size, for example 1080×1920 becomes
            // 150×200.
            val scaledBitmap = scaleBitmap(
                drawBitmap,
                150, // Desired width for the scaled bitmap
                200  // Desired height for the scaled bitmap
            )
            println(" onDraw test "+ "06"+ " drawBitmap != null")

            // Compress the scaled bitmap into the byte array stream
            scaledBitmap.compress(
                Bitmap.CompressFormat.PNG, // Specify PNG format for compression
                100, // Quality hint
                stream // Compressed output stream
            )

            // Stays null when the view returns no bitmap; that null is what saveNote and
            // onBackPressed test to decide whether there is a sketch.
            byteArray = stream.toByteArray()
        }
        println(" onDraw test "+ "07"+ " "+ byteArray)

        return byteArray
    }

    /**
     * Saves the current sketch and note details, then either returns them to the caller
     * or, when opened from a notification, stores them directly.
     */
    fun saveNote() {
        // A new encoding replaces the stored image only when one is produced; otherwise an
        // existing note keeps its old image.
        if (getSketchBytes() != null) noteModel.image = getSketchBytes()
        // With no image at all (new note, nothing produced), the method does nothing and the
        // activity stays open.
        if (noteModel.image != null) {
            // An empty title leaves the previous category in place rather than clearing it.
            if (textNoteTitle.text.isNotEmpty()) noteModel.category = textNoteTitle.text.toString()
            println("DrawingActivity.onBackPressed $tagName $noteColor$hasTag ${getSketchBytes()}")
            // Without a tag, the note's tag fields are left unchanged rather than cleared.
            if (hasTag) {
                noteModel.isStarred = true
                noteModel.groupId = noteColor
                noteModel.location = tagName
            }
            noteModel.isDeleted = starred
            noteModel.priority = sketchSize
            noteModel.createdTime = timestamp
            // isPinned is set to true on every save.
            noteModel.isPinned = true
            // The extras go onto the activity's own launching intent, so the returned result also
            // carries the original extras, such as the notification flag.
            intent.putExtra("PARAM_FROM_FAB", fromFab)
            intent.putExtra("intent_task_note", noteModel)
            // Normal path: the caller receives the note via RESULT_OK and is left to store it.
            if (!fromNotification) {
                setResult(Activity.RESULT_OK, intent)
            } else {
                // From a notification there is no caller waiting for a result, so the note is
                // written through the repository here.
                viewModel!!.archiveNote(noteModel)
                if (noteModel.isArchived) {
                    val reminderAlarms = ReminderAlarms()
                    // Started only when the note's isArchived flag, shown by the reminder icon's
                    // tint, is set.
                    reminderAlarms.startReminderService(this, false, "note")
                }
            }
            // Runs on both paths, but only when an image exists.
            finish()
        }
    }

    /**
     * Sets up the opacity seek bar listener.
     */
    fun setOpacityListener() {
        val opacityBar = findViewById<SeekBar>(ViewIds.seekBar_opacity)
        opacityBar.setOnSeekBarChangeListener(DrawingOpacitySeekListener(this))
    }

    /**
     * Sets up the width seek bar listener.
     */
    fun setWidthListener() {
        val widthBar = findViewById<SeekBar>(ViewIds.seekBar_width)
        widthBar.setOnSeekBarChangeListener(DrawingWidthSeekListener(this))
    }

    /**
     * Sets up the draw tool listeners for eraser, width, opacity, color, undo, and redo options.
     */
    fun setDrawToolListeners() {
        val circleView = findViewById<CircleView>(ViewIds.circle_view_opacity)
        // Fixed radius for the opacity preview circle.
        circleView.setCircleRadius(100f)
        val eraserIcon: ImageView = findViewById(ViewIds.image_draw_eraser)
        // Each tool icon gets its own listener class holding this activity; what each tool does
        // lives in those classes.
        eraserIcon.setOnClickListener(DrawToolsClickListener(this))
        val widthIcon: ImageView = findViewById(ViewIds.image_draw_width)
        widthIcon.setOnClickListener(WidthToggleListener(this))
        val opacityIcon: ImageView = findViewById(ViewIds.image_draw_opacity)
        opacityIcon.setOnClickListener(OpacityToggleListener(this))
        val colorPaletteIcon: ImageView = findViewById(ViewIds.image_draw_color)
        colorPaletteIcon.setOnClickListener(PaletteToggleListener(this))
        val undoIcon: ImageView = findViewById(ViewIds.image_draw_undo)
        undoIcon.setOnClickListener(DrawUndoListener(this))
        val redoIcon: ImageView = findViewById(ViewIds.image_draw_redo)
        redoIcon.setOnClickListener(DrawRedoListener(this))
    }

    /**
     * Resets all color icons to their default state.
     */
    fun resetColorIcons() {
        val imageBlack: ImageView = findViewById(ViewIds.image_color_black)
        // Restores each of the eight swatches to its default circle drawable, clearing any
        // selected look set by the colour listeners.
        imageBlack.setImageResource(R.drawable.circle_black)
        val imageRed: ImageView = findViewById(ViewIds.image_color_red)
        imageRed.setImageResource(R.drawable.circle_red)
        val imageYellow: ImageView = findViewById(ViewIds.image_color_yellow)
        imageYellow.setImageResource(R.drawable.circle_yellow)
        val imageGreen: ImageView = findViewById(ViewIds.image_color_green)
        imageGreen.setImageResource(R.drawable.circle_green)
        val imageBlue: ImageView = findViewById(ViewIds.image_color_blue)
        imageBlue.setImageResource(R.drawable.circle_blue)
        val imagePink: ImageView = findViewById(ViewIds.image_color_pink)
        imagePink.setImageResource(R.drawable.circle_pink)
        val imageCyan: ImageView = findViewById(ViewIds.image_color_cyan)
        imageCyan.setImageResource(R.drawable.circle_cyan)
        val imageViolet: ImageView = findViewById(ViewIds.image_color_violet)
        imageViolet.setImageResource(R.drawable.circle_violet)
    }

    /**
     * Inserts default tags if no tag list is available yet.
     */
    fun insertDefaultTags() {
        // Default tags are inserted only when the repository returns null or a holder whose
        // current value is null.
        val observer = viewModel!!.getNoteLabels()
        if (observer?.value == null) {
            tagModel = Tag()
            // The tag colour is stored as the decimal string of the resolved colour int.
            tagModel.description = resources.getColor(R.color.color_red).toString()
            tagModel.tagName = resources.getString(R.string.office)
            // Each tag is written through updateNote, four calls in all.
            viewModel!!.updateNote(tagModel)

            tagModel = Tag()
            tagModel.description = resources.getColor(R.color.color_green).toString()
            tagModel.tagName = resources.getString(R.string.home)
            viewModel!!.updateNote(tagModel)

            tagModel = Tag()
            tagModel.description = resources.getColor(R.color.color_yellow).toString()
            tagModel.tagName = resources.getString(R.string.inspirational)
            viewModel!!.updateNote(tagModel)

            tagModel = Tag()
            tagModel.description = resources.getColor(R.color.color_blue).toString()
            tagModel.tagName = resources.getString(R.string.events)
            viewModel!!.updateNote(tagModel)
        }
    }

    /**
     * Displays a popup menu on the specified view.
     *
     * @param item The view to anchor the popup menu to.
     */
    fun callPopupMenu(item: View) {
        val popupMenu = PopupMenu(this, item)
        popupMenu.menuInflater.inflate(R.menu.menu_toolbar_option, popupMenu.menu)
        // The copy entry is hidden on this screen.
        popupMenu.menu.findItem(R.id.menu_copy).isVisible = false
        // MenuPopupHelper wraps the same menu so that setForceShowIcon can show item icons, which
        // PopupMenu alone does not expose.
        val menuHelper = MenuPopupHelper(this, popupMenu.menu as MenuBuilder, item)
        menuHelper.setForceShowIcon(true)
        menuHelper.show()
        // Attached after show; it only has to be in place before the user taps an item.
        popupMenu.setOnMenuItemClickListener(DrawingMenuListener(this))
    }

    /**
     * Handles the back button press event, prompting the user to save unsaved changes if necessary.
     */
    override fun onBackPressed() {
        currentTextLength = textNoteTitle.length()
        // Leaves without asking only when no sketch bytes come back, the title length is unchanged
        // and no listener flagged a change. Length alone is compared, so changing "abc" to "abd"
        // counts as unchanged.
        if (getSketchBytes() == null && initialTextLength == currentTextLength && !contentChanged) {
            super.onBackPressed()
            finish()
        } else {
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setTitle(R.string.save_task_msg)
            // Both buttons hand control to listener classes holding this activity.
            alertDialog.setPositiveButton(
                "Yes",
                DrawingSaveExitListener(this)
            )
            alertDialog.setNegativeButton(
                "No",
                DrawingExitListener(this)
            )
            alertDialog.show()
        }
    }

    /**
     * Scales a bitmap to the specified dimensions.
     *
     * @param sourceBitmap The bitmap to scale.
     * @param targetWidth The desired width of the scaled bitmap.
     * @param targetHeight The desired height of the scaled bitmap.
     * @return The scaled bitmap.
     */
    fun scaleBitmap(sourceBitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        // filter = false uses nearest-neighbour sampling, and the aspect ratio is not kept:
        // 1080×1920 to 150×200 scales x by about 0.139 and y by about 0.104.
        return Bitmap.createScaledBitmap(sourceBitmap, targetWidth, targetHeight, false)
    }

    /**
     * Marks the chosen swatch by enlarging it; all eight swatches go back to 1.0 first, so only
     * one looks selected.
     */
    fun highlightColorView(colorView: View) {
        findViewById<ImageView>(ViewIds.image_color_black).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_black).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_red).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_red).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_yellow).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_yellow).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_green).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_green).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_blue).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_blue).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_pink).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_pink).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_cyan).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_cyan).scaleY = 1.0f
        findViewById<ImageView>(ViewIds.image_color_violet).scaleX = 1.0f
        findViewById<ImageView>(ViewIds.image_color_violet).scaleY = 1.0f

        // A 20% enlargement; if colorView is not a swatch, every swatch ends up at normal size.
        colorView.scaleX = 1.2f
        colorView.scaleY = 1.2f
    }

    fun openTagPicker(imageIconType: String) {
        // The picker listener carries imageIconType so the chosen tag can be applied to the
        // matching icon.
        showTagDialog(this, DrawingColorPickerListener(this,imageIconType))
    }

    fun setTitleFocusable(isFocusable: Boolean) {
        // Both flags are set so the title can take focus by touch as well as by keyboard or code.
        textNoteTitle.isFocusable = isFocusable
        textNoteTitle.isFocusableInTouchMode = isFocusable
    }

    fun setViewVisible(view: View, isVisible: Boolean){
        if (isVisible) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
            view.visibility = View.VISIBLE
        } else
            view.visibility = View.GONE
    }

    /**
     * Lookups for the listeners, which were written against the synthetic view cache.
     */
    fun findCachedView(id: Int): View = findViewById(id)
    /**
     * No caching happens: each call is a fresh findViewById.
     */
    fun findCachedViewById(id: Int): View = findViewById(id)

    fun observeTags(imageIconType: String, dialogLabelsView: RecyclerView, dialogBackground: androidx.appcompat.app.AlertDialog) {
        // Throws if the repository returns null; the result is observed with this activity as
        // lifecycle owner.
        val observer = viewModel!!.getNoteLabels()!!
        observer.observe(
            this,
            DrawingNotesController(
                this,
                imageIconType,
                dialogLabelsView,
                dialogBackground
            )
        )
    }

    /**
     * Static access points through which the listener classes read and change the activity's state
     * and trigger its actions.
     */
    companion object{
        fun getDrawView(activity: DrawingActivity): DrawView = activity.drawView
        fun getToolsLayout(activity: DrawingActivity): LinearLayout = activity.toolsLayout
        fun getNoteModel(activity: DrawingActivity): Note = activity.noteModel
        fun getViewModel(activity: DrawingActivity): NoteRepository? = activity.viewModel
        fun getReminderIcon(activity: DrawingActivity): ImageView = activity.reminderIcon
        fun getSketchEditIcon(activity: DrawingActivity): ImageView = activity.sketchEditIcon
        fun getSketchViewIcon(activity: DrawingActivity): ImageView = activity.sketchViewIcon
        fun getStarIcon(activity: DrawingActivity): ImageView = activity.starIcon
        fun getTagIcon(activity: DrawingActivity): ImageView = activity.tag
        fun getNoteColor(activity: DrawingActivity): Int = activity.noteColor
        fun getTagName(activity: DrawingActivity): String = activity.tagName
        fun isStarred(activity: DrawingActivity): Boolean = activity.starred
        fun hasTagSet(activity: DrawingActivity): Boolean = activity.hasTag
        /**
         * Lets listeners close the screen through the base behaviour, skipping this class's save
         * prompt.
         */
        fun callSuperOnBackPressed(activity: DrawingActivity): Unit = activity.callSuperOnBackPressed()
        fun invokeSaveNote(activity: DrawingActivity): Unit = activity.saveNote()
        fun invokeResetColorIcons(activity: DrawingActivity): Unit = activity.resetColorIcons()
        fun invokeInsertDefaultTags(activity: DrawingActivity): Unit = activity.insertDefaultTags()
        fun openTagPickerStatic(activity: DrawingActivity, imageIconType: String): Unit = activity.openTagPicker(imageIconType)
        fun observeTagsStatic(activity: DrawingActivity, imageIconType: String, dialogLabelsView: RecyclerView, dialogBackground: androidx.appcompat.app.AlertDialog): Unit = activity.observeTags(imageIconType, dialogLabelsView, dialogBackground)
        fun highlightColorViewStatic(activity: DrawingActivity, colorView: View): Unit = activity.highlightColorView(colorView)
        fun setViewVisibleStatic(activity: DrawingActivity, view: View, isVisible: Boolean): Unit = activity.setViewVisible(view, isVisible)
        // Property setters
        fun setContentChangedFlag(activity: DrawingActivity, flag: Boolean) {
            // Once set, the next back press asks whether to save.
            activity.contentChanged = flag
        }
        fun setNoteColor(activity: DrawingActivity, color: Int) {
            activity.noteColor = color
        }
        fun setTagName(activity: DrawingActivity, name: String) {
            activity.tagName = name
        }
        fun setTitleFocusable(activity: DrawingActivity, isFocusable: Boolean) {
            activity.setTitleFocusable(isFocusable)
        }
        fun setStarredFlag(activity: DrawingActivity, value: Boolean) {
            activity.starred = value
        }
        fun setHasTagFlag(activity: DrawingActivity, value: Boolean) {
            activity.hasTag = value
        }

    }
    /**
     * Calls the base class's onBackPressed directly, bypassing the save-prompt override above; the
     * companion exposes it to listeners.
     */
    private fun  callSuperOnBackPressed() {
        super.onBackPressed()
    }
}
