/*
 * Drives MainActivity through Robolectric to check its two list tabs. Items stored before start
 * appear in the Notes and Tasks tabs, and a preference picks a grid or a list layout. Results
 * handed back from the note and task editors are stored and shown. Each check starts a fresh
 * MainActivity, so what it shows reflects storage and preferences at that moment.
 */
package com.ralrovo.notesreminder.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.MainNoteActivity;
import com.ralrovo.notesreminder.views.activity.MainTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.model.Note;
import app.model.Task;
import app.prefs.ReminderPrefs;

/** The main screen's Notes and Tasks tabs list what is stored and what editors hand back. */
@RunWith(RobolectricTestRunner.class)
public class MainListsTest extends ListsTestBase {

    /**
     * Both tabs use the same view id for their list, so the lookup goes through each fragment's
     * own view rather than the activity's, which would find only one of them.
     */
    private static RecyclerView noteList(MainActivity main) {
        return main.getPagerAdapter().getNoteFragment().getView().findViewById(R.id.recycleView);
    }

    private static RecyclerView taskList(MainActivity main) {
        return main.getPagerAdapter().getTaskFragment().getView().findViewById(R.id.recycleView);
    }

    @Test
    public void browsesNotesAndTasksAsGridOrListWithTheEmptyMessageWhenThereAreNone() {
        // With nothing stored, both tabs show their tv_no_item view instead of items.
        MainActivity empty = startMain();
        View noNotes = empty.getPagerAdapter().getNoteFragment().getView().findViewById(R.id.tv_no_item);
        View noTasks = empty.getPagerAdapter().getTaskFragment().getView().findViewById(R.id.tv_no_item);
        assertEquals(View.VISIBLE, noNotes.getVisibility());
        assertEquals(View.VISIBLE, noTasks.getVisibility());

        // Shopping is stored before Ideas but shown after it: the tab lists items in reverse of
        // storing order.
        store(note("Shopping"), note("Ideas"));
        store(task("Call mum"));
        MainActivity grid = startMain();
        assertEquals(Arrays.asList("Ideas", "Shopping"), shownTitles(noteList(grid), R.id.item_title));
        assertEquals(Collections.singletonList("Call mum"), shownTitles(taskList(grid), R.id.item_title));
        // Without the list preference, the Notes tab lays out as a staggered grid.
        assertTrue(noteList(grid).getLayoutManager() instanceof StaggeredGridLayoutManager);

        // A new MainActivity is started after setting the preference, and its tabs then use linear
        // layouts.
        new ReminderPrefs(RuntimeEnvironment.getApplication()).setShowList(true);
        MainActivity list = startMain();
        assertTrue(noteList(list).getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(taskList(list).getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(2, shownTitles(noteList(list), R.id.item_title).size());
    }

    /**
     * Builds the result an editor returns for an item created from the add button. PARAM_FROM_FAB
     * true is set, and the item travels as Serializable under key. When blank is true, a blank
     * flag is added whose name depends on key: intent_task_note pairs with intent_blank_note, and
     * any other key with intent_blank_task. settle() lets storage work finish before the caller
     * asserts.
     */
    private void handBack(MainActivity main, Intent request, String key, Object item, boolean blank) {
        Intent result = new Intent().putExtra("PARAM_FROM_FAB", true).putExtra(key, (java.io.Serializable) item);
        if (blank) result.putExtra(key.equals("intent_task_note") ? "intent_blank_note" : "intent_blank_task", true);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        settle();
    }

    @Test
    public void notesAndTasksHandedBackByTheEditorsAreStoredAndShownButBlankOnesAreNot() {
        MainActivity main = startMain();
        main.findViewById(R.id.fab_add).performClick();
        main.findViewById(R.id.ll_textnote).performClick();
        Intent noteEditor = nextStarted(main, MainNoteActivity.class);
        handBack(main, noteEditor, "intent_task_note", note("First"), false);
        main.findViewById(R.id.fab_add).performClick();
        main.findViewById(R.id.ll_textnote).performClick();
        noteEditor = nextStarted(main, MainNoteActivity.class);
        handBack(main, noteEditor, "intent_task_note", note("Second"), false);
        // The blank note rides on the same request intent; with the blank flag set nothing is
        // added, so the lists stay at two.
        handBack(main, noteEditor, "intent_task_note", new Note(), true);
        // The latest hand-back comes first: Second was returned after First.
        assertEquals(Arrays.asList("Second", "First"), storedNoteTitles());
        assertEquals(Arrays.asList("Second", "First"), shownTitles(noteList(main), R.id.item_title));

        // Tapping a card opens the editor on that note; the edited note comes back with its id.
        lay(noteList(main));
        // Child 1 is First, since the list shows Second then First; lay(...) above gives the list
        // laid-out children so getChildAt can reach it.
        noteList(main).getChildAt(1).findViewById(R.id.mainLL).performClick();
        Intent edit = nextStarted(main, MainNoteActivity.class);
        Note edited = (Note) edit.getSerializableExtra("intent_task_note");
        edited.setCategory("First, edited");
        // PARAM_FROM_FAB false with the same note, id included, updates the stored row instead of
        // adding one, so the list keeps two entries in the same order.
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("PARAM_FROM_FAB", false).putExtra("intent_task_note", edited));
        settle();
        assertEquals(Arrays.asList("Second", "First, edited"), storedNoteTitles());
        assertEquals(Arrays.asList("Second", "First, edited"), shownTitles(noteList(main), R.id.item_title));

        // Page 1 is the Tasks tab; there the add button opens MainTaskActivity directly, with no
        // type menu in between as on the Notes tab.
        main.getViewPager().setCurrentItem(1);
        settle();
        main.findViewById(R.id.fab_add).performClick();
        Intent taskEditor = nextStarted(main, MainTaskActivity.class);
        // Task results use the key intent_for_task, so handBack sets intent_blank_task for the
        // blank one, which again is not stored.
        handBack(main, taskEditor, "intent_for_task", task("Pay rent"), false);
        handBack(main, taskEditor, "intent_for_task", new Task(), true);
        assertEquals(Collections.singletonList("Pay rent"), storedTaskTitles());
        assertEquals(Collections.singletonList("Pay rent"), shownTitles(taskList(main), R.id.item_title));
    }
}
