/*
 * Checks, under Robolectric, the screens the main drawer opens: each lists only the notes and
 * tasks carrying its flag, filters with its search box, and moves selected items back to the main
 * list, into the trash or out of it. storeOneOfEachKind seeds a fixture in which each flag sits on
 * one note and, for most flags, one task. openFromDrawer taps a drawer item and returns the screen
 * it starts. The noteTab, taskTab and titles helpers read a screen's two pager tabs, so tests move
 * the ViewPager to page 1 and settle before touching the task tab.
 */
package com.ralrovo.notesreminder.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.navigation.NavigationView;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.TrashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.model.Note;
import app.model.Task;

/** The drawer's hidden/archive/favourite/sketch/tag/reminder screens and the trash screen. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveScreensTest extends ListsTestBase {

    /**
     * Each screen is fed by one flag, as the tests below expect: setHidden for hidden, setTrashed
     * for archive, setDeleted for favourites, setPinned for sketches, setStarred with a location
     * for tags, setArchived with a time for reminders, and setFlagged for trash. "Plain" and
     * "TPlain" carry none of these, so they must appear on no drawer screen. Sketch has no task
     * counterpart.
     */
    private void storeOneOfEachKind() {
        Note hidden = note("Hidden"); hidden.setHidden(true);
        Note archived = note("Archived"); archived.setTrashed(true);
        Note favourite = note("Fav"); favourite.setDeleted(true);
        Note sketch = note("Sketch"); sketch.setPinned(true);
        // Office and Home both carry a tag, so the tag screen is the only one expected to list two
        // notes.
        Note office = note("Office"); office.setStarred(true); office.setLocation("Office"); office.setGroupId(0);
        Note home = note("Home"); home.setStarred(true); home.setLocation("Home"); home.setGroupId(0);
        Note reminder = note("Remind"); reminder.setArchived(true); reminder.setModifiedTime(4102444800000L);
        Note trashed = note("Trashed"); trashed.setFlagged(true);
        store(note("Plain"), hidden, archived, favourite, sketch, office, home, reminder, trashed);
        Task tHidden = task("THidden"); tHidden.setHidden(true);
        Task tArchived = task("TArchived"); tArchived.setTrashed(true);
        Task tFavourite = task("TFav"); tFavourite.setDeleted(true);
        Task tOffice = task("TOffice"); tOffice.setStarred(true); tOffice.setTone("Office"); tOffice.setGroupId(0);
        Task tReminder = task("TRemind"); tReminder.setArchived(true); tReminder.setEndTime(4102444800000L);
        Task tTrashed = task("TTrashed"); tTrashed.setFlagged(true);
        store(task("TPlain"), tHidden, tArchived, tFavourite, tOffice, tReminder, tTrashed);
    }

    /**
     * performIdentifierAction runs the drawer's item listener as a tap would; settle then lets the
     * queued start and any loading finish before follow hands back the screen of the requested
     * type.
     */
    private <T extends Activity> T openFromDrawer(MainActivity main, int itemId, Class<T> type) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(itemId, 0);
        settle();
        return follow(main, type);
    }

    private static View noteTab(HideArchiveActivity screen) {
        return screen.getPagerAdapter().getNoteFeatureFragment().getView();
    }

    private static View taskTab(HideArchiveActivity screen) {
        return screen.getPagerAdapter().getTaskFeatureFragment().getView();
    }

    /**
     * Reads the item_title text of each row the tab's list shows, in display order; an empty
     * result means the tab shows no rows.
     */
    private static List<String> titles(View tab) {
        return shownTitles(tab.findViewById(R.id.recycleView), R.id.item_title);
    }

    @Test
    public void eachDrawerScreenListsItsOwnNotesAndTasks() {
        storeOneOfEachKind();
        MainActivity main = startMain();
        // items, notesShown and tasksShown are parallel: index i of each holds what the screen for
        // items[i] must show. For example, index 3, the tag screen, expects Home then Office as
        // notes but only TOffice as a task.
        int[] items = {R.id.menu_hide, R.id.menu_archive, R.id.menu_star, R.id.menu_tags, R.id.menu_reminder};
        List<List<String>> notesShown = Arrays.asList(Collections.singletonList("Hidden"),
                Collections.singletonList("Archived"), Collections.singletonList("Fav"),
                Arrays.asList("Home", "Office"), Collections.singletonList("Remind"));
        List<List<String>> tasksShown = Arrays.asList(Collections.singletonList("THidden"),
                Collections.singletonList("TArchived"), Collections.singletonList("TFav"),
                Collections.singletonList("TOffice"), Collections.singletonList("TRemind"));
        for (int i = 0; i < items.length; i++) {
            HideArchiveActivity screen = openFromDrawer(main, items[i], HideArchiveActivity.class);
            assertEquals("notes of drawer item " + i, notesShown.get(i), titles(noteTab(screen)));
            assertEquals("tasks of drawer item " + i, tasksShown.get(i), titles(taskTab(screen)));
        }
        // The sketch screen is read through its single getRecyclerView list, not through the two
        // tab helpers.
        HideArchiveActivity sketches = openFromDrawer(main, R.id.menu_sketch, HideArchiveActivity.class);
        assertEquals(Collections.singletonList("Sketch"),
                shownTitles(sketches.getRecyclerView(), R.id.item_title));
    }

    @Test
    public void drawerScreensSearchAndUnhideUnarchiveOrTrashTheSelectedItems() {
        storeOneOfEachKind();
        MainActivity main = startMain();

        HideArchiveActivity hidden = openFromDrawer(main, R.id.menu_hide, HideArchiveActivity.class);
        SearchView search = hidden.getSearchView();
        // A query that matches nothing must empty the hidden screen's note tab and show its
        // tv_no_item label. Meanwhile the main screen's tv_noResults label must stay gone, so this
        // search does not spill into the main list.
        search.setQuery("zzz", false);
        settle();
        assertEquals(Collections.emptyList(), titles(noteTab(hidden)));
        assertEquals(View.VISIBLE, noteTab(hidden).findViewById(R.id.tv_no_item).getVisibility());
        assertEquals(View.GONE, main.getPagerAdapter().getNoteFragment().getView()
                .findViewById(R.id.tv_noResults).getVisibility());
        // Clearing the query brings the one hidden note back. Selecting it and tapping the hide
        // action unhides it, so it leaves this screen and reappears on the main note list.
        search.setQuery("", false);
        settle();
        assertEquals(Collections.singletonList("Hidden"), titles(noteTab(hidden)));
        select(noteTab(hidden).findViewById(R.id.recycleView), 0);
        bottomAction(noteTab(hidden), R.id.botttom_navi_hide);
        assertFalse(storedNote("Hidden").isHidden());
        assertEquals(Collections.emptyList(), titles(noteTab(hidden)));
        assertTrue(shownTitles(main.getPagerAdapter().getNoteFragment().getView().findViewById(R.id.recycleView),
                R.id.item_title).contains("Hidden"));
        // Page 1 of the pager is the task tab; settle lets it lay out before its list is touched.
        hidden.getViewPager().setCurrentItem(1);
        settle();
        select(taskTab(hidden).findViewById(R.id.recycleView), 0);
        bottomAction(taskTab(hidden), R.id.botttom_navi_hide);
        assertFalse(storedTask("THidden").isHidden());

        // On the archive screen the archive action clears isTrashed, the flag that put the item
        // there, for the note and then the task.
        HideArchiveActivity archive = openFromDrawer(main, R.id.menu_archive, HideArchiveActivity.class);
        select(noteTab(archive).findViewById(R.id.recycleView), 0);
        bottomAction(noteTab(archive), R.id.botttom_navi_archive);
        assertFalse(storedNote("Archived").isTrashed());
        archive.getViewPager().setCurrentItem(1);
        settle();
        select(taskTab(archive).findViewById(R.id.recycleView), 0);
        bottomAction(taskTab(archive), R.id.botttom_navi_archive);
        assertFalse(storedTask("TArchived").isTrashed());

        HideArchiveActivity favourites = openFromDrawer(main, R.id.menu_star, HideArchiveActivity.class);
        select(noteTab(favourites).findViewById(R.id.recycleView), 0);
        // On favourites the delete action sets isFlagged, the flag the trash screen lists, and the
        // note leaves the favourites tab.
        bottomAction(noteTab(favourites), R.id.botttom_navi_delete);
        assertTrue(storedNote("Fav").isFlagged());
        assertEquals(Collections.emptyList(), titles(noteTab(favourites)));

        // The tag screen's sort menu opens a list dialog; choosing its third entry, index 2, is
        // expected to leave only Home on the note tab.
        HideArchiveActivity tags = openFromDrawer(main, R.id.menu_tags, HideArchiveActivity.class);
        ((androidx.appcompat.widget.Toolbar) tags.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_sort, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        settle();
        assertEquals(Collections.singletonList("Home"), titles(noteTab(tags)));
    }

    @Test
    public void trashRestoresAnItemToItsListOrDeletesItForever() {
        storeOneOfEachKind();
        MainActivity main = startMain();
        // Only the setFlagged items reach the trash, one on each tab.
        TrashActivity trash = openFromDrawer(main, R.id.menu_trash, TrashActivity.class);
        View notesTab = trash.getPagerAdapter().getTrashNoteFragment().getView();
        View tasksTab = trash.getPagerAdapter().getTrashTaskFragment().getView();
        assertEquals(Collections.singletonList("Trashed"), titles(notesTab));
        assertEquals(Collections.singletonList("TTrashed"), titles(tasksTab));

        select(notesTab.findViewById(R.id.recycleView), 0);
        // Restore goes through a confirmation dialog whose positive button must be clicked.
        // Afterwards the note's isFlagged is cleared and it returns to the main note list.
        shadowOf(trash).clickMenuItem(R.id.action_restore);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(storedNote("Trashed").isFlagged());
        assertEquals(Collections.emptyList(), titles(notesTab));
        assertTrue(shownTitles(main.getPagerAdapter().getNoteFragment().getView().findViewById(R.id.recycleView),
                R.id.item_title).contains("Trashed"));

        trash.getViewPager().setCurrentItem(1);
        settle();
        select(tasksTab.findViewById(R.id.recycleView), 0);
        // Delete also asks for confirmation, then removes the task from storage, so storedTask
        // finds nothing.
        shadowOf(trash).clickMenuItem(R.id.action_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertNull(storedTask("TTrashed"));
        assertEquals(Collections.emptyList(), titles(tasksTab));
    }

    @Test
    public void aRowThatShowedAReminderShowsNoneForTheItemWithoutOneThatTakesItsPlace() {
        // Both notes are hidden and only Later has a reminder; the same pair is built for tasks
        // below.
        Note plain = note("Plain"); plain.setHidden(true);
        Note later = note("Later"); later.setHidden(true); later.setArchived(true); later.setModifiedTime(4102444800000L);
        store(plain, later);
        Task tPlain = task("TPlain"); tPlain.setHidden(true);
        Task tLater = task("TLater"); tLater.setHidden(true); tLater.setArchived(true); tLater.setEndTime(4102444800000L);
        store(tPlain, tLater);
        HideArchiveActivity hidden = openFromDrawer(startMain(), R.id.menu_hide, HideArchiveActivity.class);
        // The assertion below holds only when row 0 held Later. Unhiding it leaves Plain as the
        // one row, and that row's item_txt_reminder must be empty rather than keep the reminder
        // text it showed before.
        select(noteTab(hidden).findViewById(R.id.recycleView), 0);
        bottomAction(noteTab(hidden), R.id.botttom_navi_hide);
        assertEquals(Collections.singletonList(""), shownTitles(noteTab(hidden).findViewById(R.id.recycleView), R.id.item_txt_reminder));
        hidden.getViewPager().setCurrentItem(1);
        settle();
        select(taskTab(hidden).findViewById(R.id.recycleView), 0);
        bottomAction(taskTab(hidden), R.id.botttom_navi_hide);
        assertEquals(Collections.singletonList(""), shownTitles(taskTab(hidden).findViewById(R.id.recycleView), R.id.item_txt_reminder));
    }

    @Test
    public void aTasksPageWhollySelectedDuringASearchShowsEveryTaskWhenTheSearchClears() {
        // Both tasks are hidden. A search for milk narrows the task tab to one row before
        // selectAll is called on its adapter directly.
        Task milk = task("Milk"); milk.setHidden(true);
        Task bread = task("Bread"); bread.setHidden(true);
        store(milk, bread);
        HideArchiveActivity hidden = openFromDrawer(startMain(), R.id.menu_hide, HideArchiveActivity.class);
        hidden.getViewPager().setCurrentItem(1);
        settle();
        hidden.getSearchView().setQuery("milk", false);
        settle();
        hidden.getPagerAdapter().getTaskFeatureFragment().getAdapter().selectAll();
        // Clearing the search while that selection stands must still list both tasks, not only the
        // one that matched.
        hidden.getSearchView().setQuery("", false);
        settle();
        assertEquals(Arrays.asList("Bread", "Milk"), titles(taskTab(hidden)));
    }
}
