/*
 * Tests the drawer's voice-files and exported-files screens from start to finish. Each test first
 * creates a file: it records clips in a note or task editor, or it saves an item and exports it
 * from the main screen. It then opens the screen through the drawer, checks the first row's file
 * name, and hands off to shareAndDelete. In every screen, page 0 is the notes tab and page 1 is
 * the tasks tab. list lays out the RecyclerView so that row can find view holders, and
 * background.settle lets background work finish after clicks that start it.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

import app.notes.util.FileUtils;

/** The drawer's voice files and exported files screens. */
public class FilesScreensTest extends VoiceTestBase {

    @Test
    public void voiceFilesListPlaySharesAndDeletesNoteAndTaskRecordings() throws Exception {
        String noteClip = recordClip(start(fromAddMenu(R.id.ll_textnote)), 2);
        // On page 1 of the main screen, fab_sound opens the task editor, where the clip is made
        // with record rather than recordClip.
        page(main, 1);
        main.findViewById(R.id.fab_sound).performClick();
        String taskClip = record(start(started(main, MainTaskActivity.class)), 2);

        VoiceFilesActivity screen = openFromDrawer(R.id.menu_voice, VoiceFilesActivity.class);
        assertEquals(new File(noteClip).getName(), text(row(list(screen, 0), 0), R.id.fileName));
        row(list(screen, 0), 0).findViewById(R.id.cardView).performClick();
        // Tapping a row's card opens the player, and the intent carries the clip's full path
        // rather than just the name the row shows.
        Intent play = started(screen, PlayerActivity.class);
        assertEquals(noteClip, play.getStringExtra("PARAM_FROM_PLAY_AUDIO_PATH"));
        shareAndDelete(screen, 0, noteClip);

        page(screen, 1);
        assertEquals(new File(taskClip).getName(), text(row(list(screen, 1), 0), R.id.fileName));
        shareAndDelete(screen, 1, taskClip);
    }

    @Test
    public void exportedFilesListSharesAndDeletesTheZipOfAnExportedNote() throws Exception {
        Intent open = fromAddMenu(R.id.ll_textnote);
        save(open, start(open), "Trip");
        // The exported zip's name is taken from the share intent's stream URI, and that name is
        // what the exported-files list should show.
        String zip = exportFirst(main.getPagerAdapter().getNoteFragment().getView());

        ExportFilesActivity screen = openFromDrawer(R.id.menu_export, ExportFilesActivity.class);
        assertEquals(zip, text(row(list(screen, 0), 0), R.id.fileName));
        // Rows show only the file name, so the full path under the note zip directory is rebuilt
        // here for the existence checks.
        shareAndDelete(screen, 0, new File(FileUtils.Companion.getNoteZipPath(), zip).getPath());
    }

    @Test
    public void exportedFilesTasksTabSharesAndDeletesTheZipOfAnExportedTask() throws Exception {
        page(main, 1);
        main.findViewById(R.id.fab_add).performClick();
        Intent open = started(main, MainTaskActivity.class);
        save(open, start(open), "Pack");
        String zip = exportFirst(main.getPagerAdapter().getTaskFragment().getView());

        ExportFilesActivity screen = openFromDrawer(R.id.menu_export, ExportFilesActivity.class);
        page(screen, 1);
        assertEquals(zip, text(row(list(screen, 1), 0), R.id.fileName));
        // Task exports live under the task zip path and are listed on page 1.
        shareAndDelete(screen, 1, new File(FileUtils.Companion.getTaskZipPath(), zip).getPath());
    }

    /** Selects a tab's only clip, shares it through the menu, then deletes it through the menu. */
    private void shareAndDelete(Activity screen, int page, String clip) throws Exception {
        // A long click selects the row, so the share and delete menu items act on it.
        row(list(screen, page), 0).findViewById(R.id.cardView).performLongClick();
        shadowOf(screen).clickMenuItem(R.id.action_share);
        assertEquals(new File(clip).getName(), sharedFile(screen).getName());
        // Sharing must leave the file on disk; only the delete action below removes it.
        assertTrue(new File(clip).exists());
        shadowOf(screen).clickMenuItem(R.id.action_delete);
        confirm();
        assertFalse(new File(clip).exists());
        // Once the tab's only file is deleted, the tab shows its empty label tv_no_item.
        assertEquals(View.VISIBLE, tabView(screen, page).findViewById(R.id.tv_no_item).getVisibility());
    }

    /** Selects a main-screen tab's first item and exports it; returns the shared zip's name. */
    private String exportFirst(View tab) throws Exception {
        // Selects the first row by long click; each settle lets the selection and the export
        // finish before the next step reads their result.
        row(list(tab), 0).findViewById(R.id.mainLL).performLongClick();
        background.settle();
        tab.findViewById(R.id.bottom_view).findViewById(R.id.botttom_navi_export).performClick();
        background.settle();
        // The started activity wraps the share intent in EXTRA_INTENT, and here EXTRA_STREAM holds
        // a single Uri rather than a list.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        return ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
    }

    private <T extends Activity> T openFromDrawer(int item, Class<T> type) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        return start(started(main, type));
    }

    private static View tabView(Activity screen, int page) {
        ViewPager pager = screen.findViewById(R.id.pager);
        // Uses the fragment the pager's adapter gives for the page; its view holds both the tab's
        // list and its empty label.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    private static RecyclerView list(Activity screen, int page) {
        return list(tabView(screen, page));
    }

    private static RecyclerView list(View tab) {
        RecyclerView list = tab.findViewById(R.id.recycleView);
        // Laying the list out at 720 by 1280 creates its view holders; without that, row would
        // find no holder for position 0.
        Screens.lay(list, 720, 1280);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The one file the share chooser hands on, as a content URI of the app's provider. */
    private File sharedFile(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        assertEquals("content", uris.get(0).getScheme());
        assertEquals(app.getPackageName() + ".provider", uris.get(0).getAuthority());
        return new File(uris.get(0).getPath());
    }

    private void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        background.settle();
    }
}
