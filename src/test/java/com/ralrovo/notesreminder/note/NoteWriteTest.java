/*
 * Drives the text-note editor as a user would, then checks both the titles the notes tab shows and
 * the notes stored in the database. Each test opens an editor through the inherited helpers, fills
 * or taps it, and leaves by Save or Back. The stored body is read back from the note's ringtone
 * field. One test chains three exits in a row: No on Back's prompt, an empty save, and Yes after
 * only a colour. Its final assertions cover all three together.
 */
package com.ralrovo.notesreminder.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.MainNoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.model.Note;

/** Writing a text note: save button, Back's "save?" dialog, empty notes, editing, bullets, copy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NoteWriteTest extends NoteEditorTestBase {

    /**
     * The title is replaced outright, while the body text is appended to whatever the body already
     * holds; an empty string clears the title and leaves the body as it was.
     */
    private static void type(MainNoteActivity editor, String title, String body) {
        ((EditText) editor.findViewById(R.id.textnote_title)).setText(title);
        ((EditText) editor.findViewById(R.id.et_message)).append(body);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newNoteSavedWithTheSaveButtonShowsInTheNotesTab() {
        MainNoteActivity editor = openNewNote();
        type(editor, "Dentist visit", "milk and bread");
        // The native graphics mode on this test lets the window render real pixels for the
        // screenshot.
        Screens.shot(editor.getWindow(), "note-editor");
        save(editor);

        // Exactly one title is shown, and it is the one typed, so the body did not take its place.
        assertEquals(Collections.singletonList("Dentist visit"), shownTitles());
        List<Note> stored = storedNotes();
        assertEquals(1, stored.size());
        // The body is checked with contains, so extra characters stored around the typed text do
        // not fail the check.
        assertTrue(stored.get(0).getRingtone().contains("milk and bread"));
    }

    @Test
    public void backAsksToSaveAndYesStoresTheNote() {
        MainNoteActivity editor = openNewNote();
        // An empty title with a non-empty body is the case where the title has to come from the
        // body.
        type(editor, "", "call the plumber");
        editor.findViewById(R.id.iv_back_textnote).performClick();
        // Back does not leave at once; it raises an alert whose title must equal the app's own
        // save question.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.save_task_msg), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnToMain(editor);

        // Without a title the body's first line becomes it.
        assertEquals(Collections.singletonList("call the plumber"), shownTitles());
        assertEquals(1, storedNotes().size());
    }

    @Test
    public void backAnsweredNoAndAnEmptyNoteStoreNothing() {
        MainNoteActivity editor = openNewNote();
        // Only a title is typed; answering No must discard even that.
        type(editor, "draft", "");
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        returnToMain(editor);

        MainNoteActivity empty = openNewNote();
        // A save with neither title nor body must be a no-op, which shows as the editor not
        // finishing.
        empty.findViewById(R.id.button_save).performClick();
        assertFalse("save with nothing written does nothing", empty.isFinishing());
        empty.onBackPressed();
        returnToMain(empty);

        // A colour chosen on a blank note brings Back's prompt, and Yes hands back no note.
        MainNoteActivity coloured = openNewNote();
        // The paint icon opens a dialog of swatches, and tapping iv_bg8 picks one, so the blank
        // note now carries a change but no text.
        coloured.findViewById(R.id.iv_paint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_bg8).performClick();
        coloured.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnToMain(coloured);

        // These two checks cover all three exits above at once: none of them may leave a stored
        // note or a shown title.
        assertTrue(storedNotes().isEmpty());
        assertTrue(shownTitles().isEmpty());
    }

    @Test
    public void storedNoteEditedAndSavedReplacesTheOldText() {
        MainNoteActivity editor = openNewNote();
        type(editor, "Trip", "pack bags");
        // The note is stored first so the next editor opens an existing record rather than a new
        // one.
        save(editor);

        MainNoteActivity again = openStoredNote(0);
        EditText body = again.findViewById(R.id.et_message);
        // trim hides surrounding whitespace in the loaded body, but the insert below assumes the
        // text starts at index 0.
        assertEquals("pack bags", body.getText().toString().trim());
        // Index 9 is the length of "pack bags", so " and tickets" lands right after "bags".
        body.getText().insert("pack bags".length(), " and tickets");
        save(again);

        List<Note> stored = storedNotes();
        // Still one note, so saving an opened note updated its record instead of adding a second.
        assertEquals(1, stored.size());
        assertTrue(stored.get(0).getRingtone().contains("pack bags and tickets"));
        assertEquals(Collections.singletonList("Trip"), shownTitles());
    }

    @Test
    public void bulletToggleStartsEachLineWithABullet() {
        MainNoteActivity editor = openNewNote();
        EditText body = editor.findViewById(R.id.et_message);
        // Bullets are switched on before any typing, so even the first line gets its prefix.
        editor.findViewById(R.id.iv_bullets).performClick();
        body.append("a");
        // The newline is appended on its own, so the editor sees a line break before "b" and
        // prefixes that line too.
        body.append("\n");
        body.append("b");
        assertEquals("● a\n● b", body.getText().toString());
        TextView counter = editor.findViewById(R.id.tv_total_text_count);
        // The counter counts every character of "● a\n● b": bullet, space, a, newline, bullet,
        // space, b, which makes 7.
        assertTrue(counter.getText().toString().startsWith("7 "));
        save(editor);
        // With no title, the shown title is the body's first line, bullet included.
        assertEquals(Collections.singletonList("● a"), shownTitles());
    }

    @Test
    public void copyPutsTheNoteTextOnTheClipboard() {
        MainNoteActivity editor = openNewNote();
        type(editor, "", "door code 4711");
        editor.findViewById(R.id.iv_copy).performClick();
        // The clipboard is read back from the application, which shares it with the activity that
        // copied.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("door code 4711", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The confirmation toast is compared as literal text, not through a string resource.
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }
}
