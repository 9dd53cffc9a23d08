/*
 * Checks how MainNoteActivity styles a note and which note fields keep each choice. Body spans are
 * saved as HTML in getRingtone and the background colour in getPriority. The chosen tag's name and
 * colour go to getLocation and getGroupId, and the star shows in isDeleted. Each test opens a new
 * note from the main screen, styles it through the buttons and dialogs a user would use, saves
 * back to main, and reads the stored note. Custom tags are also checked in the TagModel table by
 * raw SQL.
 */
package com.ralrovo.notesreminder.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainNoteActivity;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.model.Note;
import app.model.Tag;
import app.notes.data.NoteRepository;

/** Styling a note: selection styles, the style dialog, background colour, tags and the star. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteStyleTest extends NoteEditorTestBase {

    /**
     * Opens a new note and types the body, so each test starts from known text and offsets.
     */
    private MainNoteActivity newNote(String body) {
        MainNoteActivity editor = openNewNote();
        ((EditText) editor.findViewById(R.id.et_message)).append(body);
        return editor;
    }

    /** Selects [start, end) and picks the item of the selection action mode (menu_text_style). */
    private static void styleSelection(EditText body, int start, int end, int itemId) {
        // The selection is set before the mode starts, because the callback's action applies to
        // the current selection.
        body.setSelection(start, end);
        ActionMode.Callback callback = body.getCustomSelectionActionModeCallback();
        // The mode is started directly with the body's own callback instead of a long press; the
        // bold check confirms menu_text_style was inflated.
        ActionMode mode = body.startActionMode(callback, ActionMode.TYPE_FLOATING);
        assertNotNull("the selection action mode starts", mode);
        assertNotNull(mode.getMenu().findItem(R.id.bold));
        // Calls the callback as a menu tap would; finish ends the mode so the next call starts a
        // fresh one.
        callback.onActionItemClicked(mode, mode.getMenu().findItem(itemId));
        mode.finish();
    }

    @Test
    public void selectionStylesAreSavedAsHtmlAndShownOnReopening() {
        MainNoteActivity editor = newNote("bold italic under");
        EditText body = editor.findViewById(R.id.et_message);
        // Offsets in "bold italic under": 0 to 4 is bold, 5 to 11 is italic, 12 to 17 is under.
        styleSelection(body, 0, 4, R.id.bold);
        styleSelection(body, 5, 11, R.id.italic);
        styleSelection(body, 12, 17, R.id.underline);
        save(editor);

        // The body is stored as HTML in getRingtone, with each word inside its own tag.
        String html = storedNotes().get(0).getRingtone();
        assertTrue(html, html.contains("<b>bold</b>"));
        assertTrue(html, html.contains("<i>italic</i>"));
        assertTrue(html, html.contains("<u>under</u>"));

        // Reopening from the list parses the HTML back into spans over the same offsets.
        Spanned shown = ((EditText) openStoredNote(0).findViewById(R.id.et_message)).getText();
        StyleSpan[] styles = shown.getSpans(0, 4, StyleSpan.class);
        assertEquals(Typeface.BOLD, styles[0].getStyle());
        assertEquals(Typeface.ITALIC, shown.getSpans(5, 11, StyleSpan.class)[0].getStyle());
        assertEquals(1, shown.getSpans(12, 17, UnderlineSpan.class).length);
    }

    @Test
    public void textStyleDialogBoldsAndCentresTheText() {
        MainNoteActivity editor = newNote("headline");
        EditText body = editor.findViewById(R.id.et_message);
        // The editor hides this button (setupToolButtons) but keeps its listener.
        editor.findViewById(R.id.iv_text).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Bold from the dialog covers the whole body, 0 to 8 for "headline".
        dialog.findViewById(R.id.iv_bold).performClick();
        assertEquals(Typeface.BOLD, body.getText().getSpans(0, 8, StyleSpan.class)[0].getStyle());
        dialog.findViewById(R.id.iv_center).performClick();
        Screens.shot(dialog.getWindow(), "note-text-style-bold-centre");
        // Reflection reads the alignment as set on the view, instead of the resolved value the
        // public getter returns.
        assertEquals(View.TEXT_ALIGNMENT_CENTER,
                (int) ReflectionHelpers.callInstanceMethod(body, "getRawTextAlignment"));
        // The back icon closes the style dialog.
        dialog.findViewById(R.id.iv_back_t_style).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backgroundSwatchColoursTheNoteAndIsStored() {
        MainNoteActivity editor = newNote("blue mood");
        editor.findViewById(R.id.iv_paint).performClick();
        Dialog palette = ShadowDialog.getLatestDialog();
        // Picking swatch 8 closes the palette; idle lets the dismissal and recolouring run.
        palette.findViewById(R.id.iv_bg8).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(palette.isShowing());
        int back8 = editor.getResources().getColor(R.color.back_8);
        // The editor's root layout gets a ColorDrawable of back_8, the same int later stored in
        // getPriority.
        assertEquals(back8, ((ColorDrawable) editor.findViewById(R.id.textnote_RL).getBackground()).getColor());
        save(editor);
        assertEquals(back8, storedNotes().get(0).getPriority());
    }

    /** Opens the tag dialog from the toolbar and lets the tag list load. */
    private AlertDialog openTagDialog(MainNoteActivity editor) {
        editor.findViewById(R.id.iv_set_tagname).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog fills its tag list in the background, so settle is needed before rows can be
        // found by name.
        background.settle();
        return dialog;
    }

    private static void pickTag(AlertDialog dialog, String name) {
        // Clicking a row chooses the tag; the dialog's own save button applies it and closes the
        // dialog.
        Screens.tagRow(dialog, name).performClick();
        dialog.findViewById(R.id.button_save).performClick();
    }

    @Test
    public void defaultTagIsAppliedAndStoredWithTheNote() {
        MainNoteActivity editor = newNote("quarterly report");
        AlertDialog dialog = openTagDialog(editor);
        Screens.shot(dialog.getWindow(), "note-tag-dialog");
        // Four tags are listed while no custom tag exists.
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.lv_tag)).getAdapter().getItemCount());
        pickTag(dialog, "Office");
        assertFalse(dialog.isShowing());
        assertEquals("Office", ((TextView) editor.findViewById(R.id.tv_hashtag)).getText().toString());
        save(editor);

        Note stored = storedNotes().get(0);
        // As asserted, a picked tag also leaves isStarred set. The tag's name goes to getLocation
        // and its colour, color_red for Office, to getGroupId.
        assertTrue(stored.isStarred());
        assertEquals("Office", stored.getLocation());
        assertEquals(editor.getResources().getColor(R.color.color_red), (int) stored.getGroupId());
    }

    @Test
    public void customTagWithAPickedColourIsStoredInTagModel() {
        MainNoteActivity editor = newNote("garden plan");
        AlertDialog dialog = openTagDialog(editor);
        ((EditText) dialog.findViewById(R.id.et_customTag)).setText("Garden");
        // The colour button opens a second dialog over the tag dialog, which stays open for
        // pickTag later.
        dialog.findViewById(R.id.iv_colorPicker).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView pickerView = find(picker.getWindow().getDecorView(), ColorPickerView.class);
        // setInitialColor sets the picker's colour as if chosen; idle lets its listeners run
        // before the positive button confirms.
        pickerView.setInitialColor(Color.GREEN);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming stores the custom tag with its colour; settle waits for the insert.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        background.settle();

        // background.call runs the query off the main thread.
        List<Tag> tags = background.call(() -> allTags());
        Tag garden = null;
        for (Tag tag : tags) if ("Garden".equals(tag.getTagName())) garden = tag;
        assertNotNull("the custom tag is stored", garden);
        // tagColor holds the colour as a decimal string, parsed back with parseInt.
        assertEquals(Color.GREEN, Integer.parseInt(garden.getDescription()));

        // The tag dialog is still open, and its list now holds the new tag.
        pickTag(dialog, "Garden");
        save(editor);
        assertEquals("Garden", storedNotes().get(0).getLocation());
        assertEquals(Color.GREEN, (int) storedNotes().get(0).getGroupId());
    }

    @Test
    public void starIsStoredAndTakenOffFromThePopupMenuOnReopening() {
        MainNoteActivity editor = newNote("favourite recipe");
        // The star button marks the note; once stored, the mark reads back through isDeleted.
        editor.findViewById(R.id.iv_star).performClick();
        save(editor);
        assertTrue(storedNotes().get(0).isDeleted());

        // Unstarred from the toolbar's popup menu this time.
        MainNoteActivity again = openStoredNote(0);
        // The more-options button shows a popup whose list is reached through the latest popup
        // window.
        again.findViewById(R.id.iv_more_option).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView items = find(popup.getContentView(), ListView.class);
        // The star entry must sit at position 2; the id check fails if the menu order changes.
        MenuItem star = (MenuItem) items.getAdapter().getItem(2);
        assertEquals(R.id.menu_star, star.getItemId());
        // Clicking the entry on a starred note takes the star off, so isDeleted reads false after
        // saving.
        items.performItemClick(null, 2, 0);
        save(again);
        assertFalse(storedNotes().get(0).isDeleted());
    }

    private List<Tag> allTags() {
        NoteRepository repository = new NoteRepository(app);
        // Reads TagModel by SQL so tagColor is seen as stored; each colour is put in the Tag's
        // description field.
        android.database.Cursor c = repository.getDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT tagName, tagColor FROM TagModel");
        List<Tag> tags = new ArrayList<>();
        while (c.moveToNext()) {
            Tag tag = new Tag();
            tag.setTagName(c.getString(0));
            tag.setDescription(c.getString(1));
            tags.add(tag);
        }
        c.close();
        return tags;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search: the root is checked first, then children in order; the first view of
        // the type is returned, or null when none exists.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
