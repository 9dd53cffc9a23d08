/*
 * Base for the list-screen tests. It owns the BackgroundThread rule, opens the note and task
 * repositories before each test, and offers helpers that seed data, start screens, select items
 * and read what lists show. Nearly every helper that changes state ends in settle, so the next
 * step sees finished background work and bound views. Items are told apart by title only: a note's
 * title is its category field and a task's title is its details field.
 */
package com.ralrovo.notesreminder.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.BackgroundThread;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.model.Note;
import app.model.Task;
import app.notes.data.NoteRepository;
import app.notes.data.TaskRepository;

/**
 * Runs the app's background work (AsyncTasks, Room's query executor and LiveData) on one
 * background thread that {@link #settle()} waits for.
 */
public abstract class ListsTestBase {
    /**
     * The app's background work runs on this rule's thread, and settle and call both go through
     * it.
     */
    @Rule public final BackgroundThread background = new BackgroundThread();

    protected NoteRepository notes;
    protected TaskRepository tasks;

    @Before
    public void openRepositories() {
        notes = new NoteRepository(RuntimeEnvironment.getApplication());
        tasks = new TaskRepository(RuntimeEnvironment.getApplication());
    }

    /** Runs the background thread and every looper (the main one and the Filter thread) until nothing is left. */
    protected void settle() {
        // Runs four rounds of idling the non-main loopers and then the background thread, so work
        // that the threads hand back and forth a few times in a row still finishes. The main
        // looper is not idled here.
        for (int i = 0; i < 4; i++) {
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
            }
            background.settle();
        }
    }

    protected MainActivity startMain() {
        // setup runs the activity through its start lifecycle, and settle then lets its first
        // queries load.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        return controller.get();
    }

    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        // The activity is built from the intent the source actually started, so that intent's
        // extras reach it.
        T started = Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
        settle();
        return started;
    }

    protected static Intent nextStarted(Activity from, Class<?> type) {
        Intent next;
        // Intents for other components, and intents with no component, are consumed and skipped.
        // The first match is returned and any later intents stay queued. An empty queue fails the
        // test.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not start " + type.getSimpleName());
    }

    protected Note note(String title) {
        Note note = new Note();
        note.setCategory(title);
        // The title goes to the category field and a body to the ringtone field. shownTitles,
        // storedNote and storedNoteTitles read the title back from the category field.
        note.setRingtone("body of " + title);
        // nanoTime gives each item a distinct creation time that rises in the order note is
        // called.
        note.setCreatedTime(System.nanoTime());
        return note;
    }

    protected Task task(String title) {
        Task task = new Task();
        task.setDetails(title);
        task.setStartTime(System.nanoTime());
        return task;
    }

    protected void store(Note... list) {
        // One settle after all the inserts lets the whole batch finish before the caller goes on.
        for (Note n : list) notes.insertNote(n, RuntimeEnvironment.getApplication());
        settle();
    }

    protected void store(Task... list) {
        for (Task t : list) tasks.insertTask(t, RuntimeEnvironment.getApplication());
        settle();
    }

    protected List<String> storedNoteTitles() {
        List<String> titles = new ArrayList<>();
        // call runs the snapshot query on the background thread and returns its result to the
        // caller.
        for (Note n : background.call(() -> notes.getAllNotesSnapshot())) titles.add(n.getCategory());
        return titles;
    }

    protected List<String> storedTaskTitles() {
        List<String> titles = new ArrayList<>();
        for (Task t : background.call(() -> tasks.getAllTasksSnapshot())) titles.add(t.getDetails());
        return titles;
    }

    /** The titles the list shows: the text of each bound card's title view. */
    protected static List<String> shownTitles(RecyclerView list, int titleId) {
        // The list is laid out first so its cards are bound. Only children attached after layout
        // are counted.
        lay(list);
        List<String> titles = new ArrayList<>();
        // A hidden list, or one with no adapter, counts as showing nothing.
        if (list.getVisibility() != View.VISIBLE || list.getAdapter() == null) return titles;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView title = list.getChildAt(i).findViewById(titleId);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    /** Long-presses the first position's card and ticks the others' checkboxes, as the user selects. */
    protected void select(RecyclerView list, int... positions) {
        // positions must hold at least one index, and every position needs a bound view holder, or
        // the lookups fail.
        lay(list);
        list.findViewHolderForAdapterPosition(positions[0]).itemView
                .findViewById(com.ralrovo.notesreminder.R.id.mainLL).performLongClick();
        settle();
        // The list is laid out again, since the long press can change the cards before their
        // checkboxes are tapped.
        lay(list);
        for (int i = 1; i < positions.length; i++) {
            list.findViewHolderForAdapterPosition(positions[i]).itemView
                    .findViewById(com.ralrovo.notesreminder.R.id.cb_long_click).performClick();
        }
        settle();
    }

    /** A stored note by title, whatever its flags (ids run from 1). */
    protected Note storedNote(String title) {
        return background.call(() -> {
            // Only ids 1 to 39 are searched. A higher id, or no item with that title, gives null,
            // which the trash test expects after a deletion.
            for (int id = 1; id < 40; id++) {
                Note n = notes.getNoteById(id);
                if (n != null && title.equals(n.getCategory())) return n;
            }
            return null;
        });
    }

    protected Task storedTask(String title) {
        return background.call(() -> {
            for (int id = 1; id < 40; id++) {
                Task t = tasks.getTaskById(id);
                if (t != null && title.equals(t.getDetails())) return t;
            }
            return null;
        });
    }

    /** Taps an item of a list screen's bottom bar, which shows while items are selected. */
    protected void bottomAction(View tab, int itemId) {
        BottomNavigationView bar = tab.findViewById(com.ralrovo.notesreminder.R.id.bottom_view);
        // The bar must be visible before its item is tapped, so this fails at once if the
        // selection did not take effect.
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(itemId).performClick();
        settle();
    }

    protected static void lay(RecyclerView list) {
        // Screens.lay is given a 720 by 5000 size for the list.
        Screens.lay(list, 720, 5000);
    }
}
