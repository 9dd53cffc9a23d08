/*
 * Tests that drive MainActivity's Tasks tab into MainTaskActivity with the add button or a tap on
 * a listed task. Every intent passes through parcelled, so the editor and the main screen receive
 * copies as Android would deliver them. giveBack returns the finished editor's result to the main
 * screen, and stored() reads the rows back through TaskRepository on the background thread. The
 * tests check the stored task fields: the title in getDetails, the checklist lines in getOtherList
 * and each line's tick as a string in getAttachments. The repository's database is closed after
 * every test.
 */
package com.ralrovo.notesreminder.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.BackgroundThread;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.MainTaskActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import app.model.Task;
import app.notes.data.TaskRepository;

/** The task editor as the main screen's Tasks tab opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TaskEditorTest {
    /**
     * The application context, shared by the repository and the clipboard lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule public final BackgroundThread background = new BackgroundThread();
    private MainActivity main;
    /**
     * Opened before the main screen is built and closed in tearDown; used for stored() and for raw
     * TagModel queries.
     */
    private TaskRepository repository;

    @Before
    public void startAtTheMainScreen() throws Exception {
        repository = new TaskRepository(app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        background.settle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @After
    public void tearDown() {
        // Closes the repository's database so that the next test starts with a fresh one.
        repository.getDatabase().close();
    }

    @Test
    public void newTaskSavedWithTheSaveButtonIsStoredAsAnUntickedChecklistAndListed() throws Exception {
        Intent open = clickAdd();
        MainTaskActivity editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText("Shopping");
        // With bullets on, each appended line gets a "● " prefix, so "Milk", newline, "Bread"
        // becomes "● Milk\n● Bread".
        editor.findViewById(R.id.iv_bullets).performClick();
        EditText body = editor.findViewById(R.id.et_message);
        body.append("Milk");
        body.append("\n");
        body.append("Bread");
        assertEquals("● Milk\n● Bread", body.getText().toString());
        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);

        Task stored = only(stored());
        assertEquals("Shopping", stored.getDetails());
        assertEquals(Arrays.asList("● Milk", "● Bread"), stored.getOtherList());
        // Each line gets a tick string, in the same order as the lines; a new task has every line
        // unticked.
        assertEquals(Arrays.asList("false", "false"), stored.getAttachments());
        assertEquals("Shopping", ((TextView) listedRow(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void tickingAnItemOfAStoredTaskStoresItAtOnceAndShowsOnReopening() throws Exception {
        createTask("Shopping", "Eggs, milk");
        Intent open = openListed(0);
        MainTaskActivity editor = start(open);
        // The reopened line "● Eggs, milk" stays a single row, so the stored lines are not split
        // at commas.
        assertEquals("a line holding a comma reopens whole",
                "● Eggs, milk", ((TextView) checklistRow(editor, 0).findViewById(R.id.text)).getText().toString());
        CheckBox milk = checklistRow(editor, 0).findViewById(R.id.checkbox);
        assertFalse(milk.isChecked());
        milk.performClick();
        // A tick is written straight to the database with no save press; settle lets that write
        // finish before reading.
        background.settle();
        assertEquals(Arrays.asList("true"), only(stored()).getAttachments());

        // After only a tick, back finishes without a save prompt, as giveBack's finishing check
        // confirms.
        editor.findViewById(R.id.iv_back_textnote).performClick();
        giveBack(open, editor);
        open = openListed(0);
        editor = start(open);
        milk = checklistRow(editor, 0).findViewById(R.id.checkbox);
        assertTrue("the tick shows on reopening", milk.isChecked());
        milk.performClick();
        background.settle();
        assertEquals(Arrays.asList("false"), only(stored()).getAttachments());
    }

    @Test
    public void editingTheTitleOfAStoredTaskAndSavingStoresItAndKeepsItsTicks() throws Exception {
        createTask("Shopping", "Milk", "Bread");
        Intent open = openListed(0);
        MainTaskActivity editor = start(open);
        ((CheckBox) checklistRow(editor, 1).findViewById(R.id.checkbox)).performClick();
        EditText title = editor.findViewById(R.id.textnote_title);
        title.performClick();
        title.setText("Groceries");
        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);

        Task stored = only(stored());
        assertEquals("Groceries", stored.getDetails());
        assertEquals(Arrays.asList("● Milk", "● Bread"), stored.getOtherList());
        assertEquals(Arrays.asList("false", "true"), stored.getAttachments());
        assertEquals("Groceries", ((TextView) listedRow(0).findViewById(R.id.item_title)).getText().toString());
    }

    @Test
    public void linesAddedToAStoredTaskWithoutAChecklistAreSavedAsItsChecklist() throws Exception {
        createTask("Holiday");
        Intent open = openListed(0);
        MainTaskActivity editor = start(open);
        EditText body = editor.findViewById(R.id.et_message);
        // A task stored without lines still opens with the body editor visible, so lines can be
        // added.
        assertEquals(View.VISIBLE, body.getVisibility());
        editor.findViewById(R.id.iv_bullets).performClick();
        body.append("Tickets");
        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);

        Task stored = only(stored());
        assertEquals("Holiday", stored.getDetails());
        assertEquals(Arrays.asList("● Tickets"), stored.getOtherList());
        assertEquals(Arrays.asList("false"), stored.getAttachments());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void swatchTextStyleAndAlignmentApplyToTheWholeTaskAndAreStored() throws Exception {
        Intent open = clickAdd();
        MainTaskActivity editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText("Trip");
        EditText body = editor.findViewById(R.id.et_message);
        body.setText("● Pack");

        editor.findViewById(R.id.iv_paint).performClick();
        Dialog colours = ShadowDialog.getLatestDialog();
        // Swatch 5 sets the editor's background, closes the dialog and marks itself with the green
        // check icon; swatch 1 is left without an icon.
        colours.findViewById(R.id.iv_bg5).performClick();
        int back5 = editor.getResources().getColor(R.color.back_5);
        assertEquals(back5, ((ColorDrawable) editor.findViewById(R.id.textnote_RL).getBackground()).getColor());
        assertFalse(colours.isShowing());
        ImageView picked = colours.findViewById(R.id.iv_bg5);
        assertEquals("the picked swatch is ticked", R.drawable.ic_check_green,
                shadowOf(picked.getDrawable()).getCreatedFromResId());
        assertNull(((ImageView) colours.findViewById(R.id.iv_bg1)).getDrawable());

        editor.findViewById(R.id.iv_text).performClick();
        Dialog style = ShadowDialog.getLatestDialog();
        style.findViewById(R.id.iv_bold).performClick();
        style.findViewById(R.id.iv_center).performClick();
        Screens.shot(style.getWindow(), "task-text-style-bold-centre");
        Screens.shot(editor.getWindow(), "task-editor");
        // Bold and centring apply to the whole body, not to a selection.
        assertTrue(isBold(body));
        assertEquals(View.TEXT_ALIGNMENT_CENTER, body.getTextAlignment());
        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);

        Task stored = only(stored());
        // The background colour is stored in getPriority and the bold style as the string "bold"
        // in getLocation.
        assertEquals(back5, stored.getPriority());
        assertEquals("bold", stored.getLocation());
        ListView lines = listedRow(0).findViewById(R.id.listView);
        // The row's ListView has no children until it is laid out.
        layout(lines);
        assertTrue("the listed lines are bold", isBold(lines.getChildAt(0).findViewById(R.id.text)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void defaultTagStarAndCopyReachTheStoredTask() throws Exception {
        Intent open = clickAdd();
        MainTaskActivity editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText("Call");
        ((EditText) editor.findViewById(R.id.et_message)).setText("● Bank");

        editor.findViewById(R.id.iv_set_tagname).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        // The tag list loads on the background thread after the dialog opens; settle before
        // looking for the Home row.
        background.settle();
        Screens.tagRow(tags, "Home").performClick();
        Screens.shot(tags.getWindow(), "task-tag-dialog-home-picked");
        tags.findViewById(R.id.button_save).performClick();
        assertFalse(tags.isShowing());
        assertEquals("Home", ((TextView) editor.findViewById(R.id.tv_hashtag)).getText().toString());
        editor.findViewById(R.id.iv_star).performClick();

        editor.findViewById(R.id.iv_more_option).performClick();
        // The editor's overflow menu item "Copy" puts the body text on the system clipboard.
        clickPopupItem("Copy");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("● Bank", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);
        Task stored = only(stored());
        // isStarred is the tagged flag and isDeleted the starred flag; getTone holds the tag name
        // and getGroupId its colour.
        assertTrue("a tag is attached", stored.isStarred());
        assertEquals("Home", stored.getTone());
        assertEquals(Integer.valueOf(editor.getResources().getColor(R.color.color_green)), stored.getGroupId());
        assertTrue("starred", stored.isDeleted());
    }

    @Test
    public void customTagWithItsColourIsStoredInTagModelAndAttached() throws Exception {
        Intent open = clickAdd();
        MainTaskActivity editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText("Run");

        editor.findViewById(R.id.iv_set_tagname).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        background.settle();
        ((EditText) tags.findViewById(R.id.et_customTag)).setText("Gym");
        tags.findViewById(R.id.iv_colorPicker).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker with its positive button stores the custom tag with the chosen
        // colour.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        background.settle();

        String colour = background.call(() -> {
            try (Cursor c = repository.getDatabase().getOpenHelper().getReadableDatabase()
                    .query("SELECT tagColor FROM TagModel WHERE tagName = ?", new Object[] {"Gym"})) {
                assertTrue("the custom tag is stored", c.moveToFirst());
                return c.getString(0);
            }
        });
        Screens.tagRow(tags, "Gym").performClick();
        tags.findViewById(R.id.button_save).performClick();
        assertEquals("Gym", ((TextView) editor.findViewById(R.id.tv_hashtag)).getText().toString());
        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);
        Task stored = only(stored());
        assertEquals("Gym", stored.getTone());
        assertEquals(Integer.valueOf(colour), stored.getGroupId());
    }

    @Test
    public void backAsksToSave_yesStores_noDiscards_andAnEmptyTaskIsNotStored() throws Exception {
        Intent open = clickAdd();
        MainTaskActivity editor = start(open);
        // Save on an empty task does nothing and leaves the editor open; back still asks, and
        // "yes" then finishes without storing.
        editor.findViewById(R.id.button_save).performClick();
        assertFalse("save ignores an empty task", editor.isFinishing());
        answerSaveDialog(editor, DialogInterface.BUTTON_POSITIVE);
        giveBack(open, editor);
        assertTrue("an empty task is not stored", stored().isEmpty());

        open = clickAdd();
        editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText("Draft");
        // A title alone is enough to trigger the prompt; "no" discards it.
        answerSaveDialog(editor, DialogInterface.BUTTON_NEGATIVE);
        giveBack(open, editor);
        assertTrue(stored().isEmpty());

        open = clickAdd();
        editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText("Bills");
        ((EditText) editor.findViewById(R.id.et_message)).setText("● Gas");
        answerSaveDialog(editor, DialogInterface.BUTTON_POSITIVE);
        giveBack(open, editor);
        Task stored = only(stored());
        assertEquals("Bills", stored.getDetails());
        assertEquals(Arrays.asList("● Gas"), stored.getOtherList());
    }

    @Test
    public void aStoredChecklistWithItsTitleClearedIsKeptOnSave() throws Exception {
        createTask("Shopping", "Milk");
        Intent open = openListed(0);
        MainTaskActivity editor = start(open);
        EditText title = editor.findViewById(R.id.textnote_title);
        title.performClick();
        title.setText("");
        // Clearing the title of a stored checklist does not drop it: "yes" keeps the lines.
        answerSaveDialog(editor, DialogInterface.BUTTON_POSITIVE);
        giveBack(open, editor);
        assertEquals(Arrays.asList("● Milk"), only(stored()).getOtherList());
    }

    // ---- helpers ----

    private void answerSaveDialog(Activity editor, int button) {
        // Going back with changes shows an alert titled with save_task_msg; the title check
        // ensures the right dialog is answered.
        editor.findViewById(R.id.iv_back_textnote).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.save_task_msg), shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Runs the work that the button posts on the main looper, so the editor has finished
        // before giveBack checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isBold(TextView text) {
        // Null means the default typeface, which is not bold; otherwise the BOLD bit of the style
        // is tested.
        return text.getTypeface() != null && (text.getTypeface().getStyle() & Typeface.BOLD) != 0;
    }

    private static void clickPopupItem(String title) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("the menu pops up", popup);
        // The popup's content is either the ListView itself or a view holding one under
        // android.R.id.list.
        ListView items = popup.getContentView() instanceof ListView
                ? (ListView) popup.getContentView() : popup.getContentView().findViewById(android.R.id.list);
        // Laid out first, because only laid-out children can be clicked, and the loop runs over
        // the child count.
        layout(items);
        for (int i = 0; i < items.getChildCount(); i++) {
            MenuItem item = (MenuItem) items.getAdapter().getItem(i);
            // getTitle returns a CharSequence, so contentEquals compares its text; the first match
            // is clicked and the method returns.
            if (title.contentEquals(item.getTitle())) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                return;
            }
        }
        // Reached only when no visible item has the given title.
        throw new AssertionError("the menu has " + title);
    }

    /** Creates a task through the Tasks tab's add button and the editor's save button. */
    private void createTask(String title, String... lines) throws Exception {
        Intent open = clickAdd();
        MainTaskActivity editor = start(open);
        ((EditText) editor.findViewById(R.id.textnote_title)).setText(title);
        StringBuilder body = new StringBuilder();
        // Joins the lines as the editor shows them: ("Milk", "Bread") becomes "● Milk\n● Bread";
        // with no lines the body is empty.
        for (String line : lines) body.append(body.length() == 0 ? "" : "\n").append("● ").append(line);
        ((EditText) editor.findViewById(R.id.et_message)).setText(body);
        editor.findViewById(R.id.button_save).performClick();
        giveBack(open, editor);
    }

    /** Taps a task in the Tasks tab; returns the editor it opens. */
    private Intent openListed(int position) {
        listedRow(position).findViewById(R.id.mainLL).performClick();
        // A stored task is opened with plain startActivity, not for a result.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("a tap on a task opens the editor", next);
        assertEquals(MainTaskActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View checklistRow(Activity editor, int position) {
        // The editor's checklist view; it is expected to be visible for a task that has lines.
        ListView list = editor.findViewById(R.id.listView);
        assertEquals(View.VISIBLE, list.getVisibility());
        layout(list);
        // A child exists only after layout and only for rows that fit on screen.
        return list.getChildAt(position);
    }

    /** Android hands an intent to another activity as a copy, its extras written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start before reading, or createFromParcel would read past the written
            // data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, even if reading fails.
            parcel.recycle();
        }
    }

    private static void layout(View view) {
        // 720 × 1280 px is the 360 × 640 dp screen from @Config at xhdpi's 2× density.
        Screens.lay(view, 720, 1280);
    }

    private Intent clickAdd() {
        main.findViewById(R.id.fab_add).performClick();
        // Each call consumes the next started intent, so every click must be followed by exactly
        // one clickAdd or openListed.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the add button opens the task editor", next);
        assertEquals(MainTaskActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private MainTaskActivity start(Intent intent) throws Exception {
        // Started from a parcelled copy, so the editor sees the extras as Android would deliver
        // them.
        MainTaskActivity editor = Robolectric.buildActivity(MainTaskActivity.class, parcelled(intent)).setup().get();
        background.settle();
        return editor;
    }

    /** Hands the editor's result back to the main screen, as Android does when the editor finishes. */
    private void giveBack(Intent open, Activity editor) throws Exception {
        // Requires that the editor has already finished, through save or an answered prompt.
        assertTrue(editor.isFinishing());
        Intent data = shadowOf(editor).getResultIntent();
        // Delivers the result for the intent that opened the editor; a non-null result intent is
        // parcelled to mimic delivery across activities.
        shadowOf(main).receiveResult(open, shadowOf(editor).getResultCode(), data == null ? null : parcelled(data));
        background.settle();
    }

    private View listedRow(int position) {
        // Reaches the Tasks fragment's own RecyclerView through the pager adapter, since the main
        // screen also contains the Notes list.
        RecyclerView list = main.getPagerAdapter().getTaskFragment().getView().findViewById(R.id.recycleView);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is shown in the Tasks tab", holder);
        return holder.itemView;
    }

    private List<Task> stored() throws Exception {
        return background.call(repository::getTasksOnce);
    }

    private static Task only(List<Task> tasks) {
        // Fails unless exactly one task is stored, so one test never sees two rows for a single
        // saved task.
        assertEquals(1, tasks.size());
        return tasks.get(0);
    }

}
