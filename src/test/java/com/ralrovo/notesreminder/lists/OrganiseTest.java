/*
 * Exercises the main screen's note and task tabs. Selecting rows brings up a bottom bar whose
 * hide, archive, delete and export actions change the stored items, and the toolbar search filters
 * the tab in view. The @Before method points Robolectric's external storage at the folder
 * FileUtils exports into, so sharedZip can follow each export's share intent to a zip. Tests
 * select rows again before every action, and each export is read once with sharedZip, which
 * consumes the next started activity.
 */
package com.ralrovo.notesreminder.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.Note;
import app.model.Task;

/** On the main screen: select several items and act on them; search from the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class OrganiseTest extends ListsTestBase {

    /**
     * FileUtils fixes its export folders once per test JVM; the FileProvider resolves against the
     * current test's external storage, so both are pointed at the same root.
     */
    @org.junit.Before
    public void storageWhereFileUtilsWrites() {
        File compress = new File(app.notes.util.FileUtils.Companion.getCompressPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                compress.getParentFile().getParentFile().toPath());
    }

    private static View noteTab(MainActivity main) {
        return main.getPagerAdapter().getNoteFragment().getView();
    }

    private static View taskTab(MainActivity main) {
        return main.getPagerAdapter().getTaskFragment().getView();
    }

    private static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recycleView);
    }

    /** The zip shared through the chooser. */
    private static File sharedZip(MainActivity main) {
        // Each call consumes the next started activity, which must be a chooser wrapping a share
        // intent of type application/zip. The file is built from the last path segment of its
        // EXTRA_STREAM uri, so only its name is meaningful.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/zip", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        return new File(uri.getLastPathSegment());
    }

    @Test
    public void selectedNotesAndTasksAreHiddenArchivedTrashedOrExportedAsASharedZip() {
        store(note("N1"), note("N2"), note("N3"), note("N4"), note("N5"));
        store(task("T1"), task("T2"), task("T3"));
        MainActivity main = startMain();
        View notesTab = noteTab(main);
        // With N1 to N5 stored in that order, the tab lists the last stored first, so the row
        // indexes below refer to that order.
        assertEquals(Arrays.asList("N5", "N4", "N3", "N2", "N1"), shownTitles(list(notesTab), R.id.item_title));

        // Rows 0 and 2 are N5 and N3, and while a selection is open the add button is gone. Each
        // later select of row 0 picks whatever heads the list by then: N4 for archive, then N2 for
        // delete.
        select(list(notesTab), 0, 2);
        assertEquals(View.GONE, main.findViewById(R.id.fab_add).getVisibility());
        bottomAction(notesTab, R.id.botttom_navi_hide);
        select(list(notesTab), 0);
        bottomAction(notesTab, R.id.botttom_navi_archive);
        select(list(notesTab), 0);
        bottomAction(notesTab, R.id.botttom_navi_delete);
        assertTrue(storedNote("N5").isHidden() && storedNote("N3").isHidden());
        // Archive sets isTrashed and delete sets isFlagged, the flags the drawer's archive and
        // trash screens list.
        assertTrue(storedNote("N4").isTrashed());
        assertTrue(storedNote("N2").isFlagged());
        assertEquals(Collections.singletonList("N1"), storedNoteTitles());
        assertEquals(Collections.singletonList("N1"), shownTitles(list(notesTab), R.id.item_title));
        // Once the last action ends the selection, the add button shows again.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fab_add).getVisibility());

        // Two exports in a row: the second share carries the second, newer zip.
        select(list(notesTab), 0);
        bottomAction(notesTab, R.id.botttom_navi_export);
        File first = sharedZip(main);
        select(list(notesTab), 0);
        bottomAction(notesTab, R.id.botttom_navi_export);
        File second = sharedZip(main);
        assertFalse(first.getName().equals(second.getName()));

        main.getViewPager().setCurrentItem(1);
        settle();
        View tasksTab = taskTab(main);
        // The task tab also lists the last stored first, so rows 0 and 1 are T3 and T2.
        select(list(tasksTab), 0, 1);
        bottomAction(tasksTab, R.id.botttom_navi_hide);
        assertTrue(storedTask("T3").isHidden() && storedTask("T2").isHidden());
        assertEquals(Collections.singletonList("T1"), shownTitles(list(tasksTab), R.id.item_title));
        select(list(tasksTab), 0);
        bottomAction(tasksTab, R.id.botttom_navi_export);
        assertTrue(sharedZip(main).getName().endsWith(".zip"));
    }

    @Test
    public void aNoteAndATaskWhoseTitlesHoldASlashOrWhoseRecordingIsGoneAreExported() {
        // The attached path names a recording file that is never created, and both titles hold a
        // slash; export must still produce a zip for each.
        List<String> gone = Collections.singletonList(
                new File(app.notes.util.FileUtils.Companion.getNoteAudioPath(), "Recording_gone.wav").getPath());
        Note note = note("1/2 kg");
        // A note carries the recording path in setAttachments, a task in setTags.
        note.setAttachments(gone);
        Task task = task("1/2 kg");
        task.setTags(gone);
        store(note);
        store(task);
        MainActivity main = startMain();
        select(list(noteTab(main)), 0);
        bottomAction(noteTab(main), R.id.botttom_navi_export);
        assertTrue(sharedZip(main).getName().endsWith(".zip"));
        main.getViewPager().setCurrentItem(1);
        settle();
        select(list(taskTab(main)), 0);
        bottomAction(taskTab(main), R.id.botttom_navi_export);
        assertTrue(sharedZip(main).getName().endsWith(".zip"));
    }

    private SearchView search(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // setIconified(false) expands the toolbar's search action so its query can be set. The
        // test calls this helper again after switching tabs.
        search.setIconified(false);
        settle();
        return search;
    }

    private void type(SearchView search, String query) {
        // Passing false sets the query without submitting it, so filtering comes from the
        // query-text-change listener.
        search.setQuery(query, false);
        settle();
    }

    @Test
    public void searchFiltersTheShownTabAndClosingTheSearchBringsTheFullListBack() {
        store(note("Alpha"), note("Beta"), note("Alphabet"));
        store(task("Milk"), task("Bread"));
        MainActivity main = startMain();
        SearchView search = search(main);
        type(search, "alp");
        // Matching ignores case: "alp" finds both Alpha entries, listed last stored first.
        assertEquals(Arrays.asList("Alphabet", "Alpha"), shownTitles(list(noteTab(main)), R.id.item_title));
        type(search, "zzz");
        assertEquals(View.VISIBLE, noteTab(main).findViewById(R.id.tv_noResults).getVisibility());
        type(search, "alphab");
        assertEquals(Collections.singletonList("Alphabet"), shownTitles(list(noteTab(main)), R.id.item_title));
        // Back closes the search, which restores all three notes and hides the no-results label.
        main.onBackPressed();
        settle();
        assertEquals(Arrays.asList("Alphabet", "Beta", "Alpha"), shownTitles(list(noteTab(main)), R.id.item_title));
        assertEquals(View.GONE, noteTab(main).findViewById(R.id.tv_noResults).getVisibility());

        main.getViewPager().setCurrentItem(1);
        settle();
        // The search is opened again on the task tab before typing.
        search = search(main);
        type(search, "bre");
        assertEquals(Collections.singletonList("Bread"), shownTitles(list(taskTab(main)), R.id.item_title));
        main.onBackPressed();
        settle();
        assertEquals(Arrays.asList("Bread", "Milk"), shownTitles(list(taskTab(main)), R.id.item_title));
    }

    @Test
    public void anActionAfterASearchTouchesOnlyTheItemTheSearchShows() {
        store(note("Pasta"), note("Soup"), note("Salad"));
        store(task("Oil"), task("Salt"), task("Rice"));
        MainActivity main = startMain();
        type(search(main), "pasta");
        select(list(noteTab(main)), 0);
        // With the list filtered to Pasta, row 0 is Pasta and only it is hidden; Salad and Soup
        // are left as they were.
        bottomAction(noteTab(main), R.id.botttom_navi_hide);
        assertTrue(storedNote("Pasta").isHidden());
        assertEquals(Arrays.asList("Salad", "Soup"), storedNoteTitles());

        // Back closes the note search before the pager moves to the task tab, where the same check
        // runs for Oil.
        main.onBackPressed();
        main.getViewPager().setCurrentItem(1);
        settle();
        type(search(main), "oil");
        select(list(taskTab(main)), 0);
        bottomAction(taskTab(main), R.id.botttom_navi_hide);
        assertTrue(storedTask("Oil").isHidden());
        assertEquals(Arrays.asList("Rice", "Salt"), storedTaskTitles());
    }
}
