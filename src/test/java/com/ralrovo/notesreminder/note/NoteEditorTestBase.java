/*
 * Base for note editor tests that keeps one MainActivity per test and tracks the editor it last
 * started. Opening an editor always goes through startEditor, which records the started intent in
 * editorIntent. save and returnToMain need that intent to deliver the editor's result to main, so
 * an editor must be opened before either is called. Checks read the Notes tab's adapter or the
 * repository, each after background.settle().
 */
package com.ralrovo.notesreminder.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.notesreminder.BackgroundThread;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.MainNoteActivity;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.Note;
import app.notes.data.NoteRepository;
import app.notes.feature.NoteFragment;

/**
 * Drives the note editor as the app joins it: the main screen's add menu or a tap on a stored
 * note opens MainNoteActivity for result, and its result goes back to the main screen. Background
 * work (AsyncTask, Room) runs on one worker thread that {@link BackgroundThread#settle()} drains.
 */
abstract class NoteEditorTestBase {
    final Application app = RuntimeEnvironment.getApplication();
    @Rule public final BackgroundThread background = new BackgroundThread();
    MainActivity main;
    /** The intent the main screen started the editor with (for handing its result back). */
    Intent editorIntent;

    @Before
    public void startMainScreen() {
        // setup() runs create, start and resume; settle then lets the initial load reach the tabs
        // before any test looks at them.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        background.settle();
    }

    /** Add menu → "Text note": the editor the main screen starts. */
    MainNoteActivity openNewNote() {
        main.findViewById(R.id.fab_add).performClick();
        main.findViewById(R.id.ll_textnote).performClick();
        return startEditor();
    }

    /** Taps the stored note at this position of the Notes tab. */
    MainNoteActivity openStoredNote(int position) {
        RecyclerView list = notesList();
        // Lays the list out at 720 by 1280 so view holders exist; without a layout,
        // findViewHolderForAdapterPosition has no holder to return.
        Screens.lay(list, 720, 1280);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mainLL).performClick();
        return startEditor();
    }

    private MainNoteActivity startEditor() {
        // Fails at once if the main screen started nothing for a result, or started an activity
        // other than the note editor.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the editor is started for a result", started);
        assertEquals(MainNoteActivity.class.getName(), started.intent.getComponent().getClassName());
        editorIntent = started.intent;
        // Built from the very intent main used, so the editor sees the same extras it would on a
        // device.
        MainNoteActivity editor =
                Robolectric.buildActivity(MainNoteActivity.class, editorIntent).setup().get();
        // Runs main-thread work posted during the editor's setup before the test touches its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /** The editor's Save, its result handed back to the main screen. */
    void save(Activity editor) {
        editor.findViewById(R.id.button_save).performClick();
        returnToMain(editor);
    }

    /** Hands the finished editor's result back to the main screen, as Android does. */
    void returnToMain(Activity editor) {
        // Runs main-thread work from the click, such as setting the result and finishing, before
        // the result is handed back.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.handBack(main, editorIntent, editor);
        background.settle();
    }

    RecyclerView notesList() {
        NoteFragment fragment = main.getPagerAdapter().getNoteFragment();
        return fragment.getRecyclerView();
    }

    /** Titles the Notes tab shows. */
    List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter<?> adapter = notesList().getAdapter();
        // A missing adapter or a hidden list counts as no titles, so an empty tab reads as an
        // empty list rather than failing.
        if (adapter == null || notesList().getVisibility() != View.VISIBLE) return titles;
        NoteFragment fragment = main.getPagerAdapter().getNoteFragment();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A note's title is read through getCategory, the field the tests set as the title.
            titles.add(fragment.getNoteAdapter().getItem(i).getCategory());
        }
        return titles;
    }

    /** What db_note holds, read through the app's repository off the main thread. */
    @SuppressWarnings("unchecked")
    List<Note> storedNotes() {
        NoteRepository repository = new NoteRepository(app);
        // The double cast through List<?> only changes the static type; background.call runs the
        // snapshot on the worker thread, off the main thread.
        return (List<Note>) (List<?>) background.call(repository::getAllNotesSnapshot);
    }
}
