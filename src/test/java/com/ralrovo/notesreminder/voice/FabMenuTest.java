/*
 * Drives the FAB menu screen under Robolectric, checking each button by the intent it starts and
 * then checking that an editor's result handed back finishes the menu with that same result. The
 * first test clicks the buttons in turn, and noteType keeps the latest editor intent in lastText
 * so that a result can later be delivered against it. The second test denies the storage
 * permissions so that sketch must ask for them first. It then checks that pressing not-now in the
 * resulting dialog, or pressing the add_trans button on a fresh menu, finishes the screen without
 * opening any component.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.os.*;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

/**
 * The translucent FAB menu screen. Nothing in the app starts it (no caller, shortcut or widget),
 * so it is started on its own.
 */
public class FabMenuTest extends VoiceTestBase {
    /**
     * The order matters: assertArrayEquals checks that sketch requests exactly these two
     * permissions, in this order.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachActionOpensItsEditorAndTheEditorsResultIsPassedOn() throws Exception {
        FABActivity fab = Robolectric.buildActivity(FABActivity.class).setup().get();
        Screens.shot(fab.getWindow(), "fab-menu");
        assertEquals("PARAM_FROM_STT", noteType(fab, R.id.fab_speech_to_text));
        fab.findViewById(R.id.fab_text_to_speech).performClick();
        // The text-to-speech button does not open the editor directly; it first starts a
        // voice-data check, and the editor with type PARAM_FROM_TTS opens only after a
        // CHECK_VOICE_DATA_PASS result is delivered.
        Intent check = shadowOf(fab).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(fab).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        assertEquals("PARAM_FROM_TTS", started(fab, MainNoteActivity.class).getStringExtra("PARAM_FROM_TYPE"));
        assertEquals("PARAM_FROM_AUDIO", noteType(fab, R.id.fab_sound_trans));
        fab.findViewById(R.id.fab_sketch).performClick();
        assertTrue(started(fab, DrawingActivity.class).getBooleanExtra("PARAM_FROM_FAB", false));
        // The text-note button is clicked last so that lastText holds its editor intent, and the
        // result below is delivered against that request.
        assertEquals("PARAM_FROM_TEXT", noteType(fab, R.id.fab_text_note));

        Intent note = new Intent().putExtra("PARAM_FROM_FAB", true);
        shadowOf(fab).receiveResult(lastText, Activity.RESULT_OK, note);
        assertTrue(fab.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fab).getResultCode());
        // assertSame requires the menu to pass on the very Intent object it received as its own
        // result.
        assertSame(note, shadowOf(fab).getResultIntent());
    }

    @Test
    public void sketchWaitsForStorageAndNotNowOrCloseLeavesTheMenu() throws Exception {
        shadowOf(app).denyPermissions(STORAGE);
        FABActivity fab = Robolectric.buildActivity(FABActivity.class).setup().get();
        fab.findViewById(R.id.fab_sketch).performClick();
        assertArrayEquals(STORAGE, shadowOf(fab).getLastRequestedPermission().requestedPermissions);
        // Both storage grants are denied, which is what brings up the dialog whose negative button
        // is pressed next.
        fab.onRequestPermissionsResult(shadowOf(fab).getLastRequestedPermission().requestCode, STORAGE,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the click on the main looper before checking that the screen is
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fab.isFinishing());
        // Drains every intent the menu started; only intents without an explicit component are
        // allowed, so no activity may have been opened.
        for (Intent next; (next = shadowOf(fab).getNextStartedActivity()) != null; ) assertNull(next.getComponent());

        // A new instance is needed because the first one is already finishing.
        FABActivity again = Robolectric.buildActivity(FABActivity.class).setup().get();
        again.findViewById(R.id.fab_add_trans).performClick();
        assertTrue(again.isFinishing());
    }

    /** The editor intent of the latest action. */
    private Intent lastText;

    /**
     * Clicks a note button, stores the editor intent it started in lastText for later result
     * delivery, and returns its PARAM_FROM_TYPE extra.
     */
    private String noteType(FABActivity fab, int button) {
        fab.findViewById(button).performClick();
        lastText = started(fab, MainNoteActivity.class);
        return lastText.getStringExtra("PARAM_FROM_TYPE");
    }
}
