/*
 * Checks the limits of recording in a note editor. A note holds at most three clips, and a fourth
 * attempt shows a toast and starts nothing. Clips are removed through their own cross buttons. The
 * recorder opens only after the microphone permission, requested with code 108, has been granted.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.robolectric.shadows.*;

/** The rules recording rests on: three clips per note, and the microphone permission. */
public class RecordingRulesTest extends VoiceTestBase {

    @Test
    public void aNoteTakesThreeClipsAndRefusesAFourth() throws Exception {
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        for (int i = 0; i < 3; i++) recordClip(editor, 1);
        // With three clips, the third audio row is shown.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_audio3).getVisibility());
        assertEquals(3, editor.getAudioPaths().size());

        editor.findViewById(R.id.iv_voice).performClick();
        // A fourth tap on the voice button starts no activity and shows only the refusal toast.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("Sorry, we can't add more than three audio", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheFirstThenTheSecondOfThreeClipsKeepsTheThird() throws Exception {
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        recordClip(editor, 1);
        recordClip(editor, 1);
        String third = recordClip(editor, 1);
        editor.findViewById(R.id.cross_audio1).performClick();
        // The third clip survives, so cross_audio2 still removes the second clip after the first
        // is gone; the rows do not shift up.
        editor.findViewById(R.id.cross_audio2).performClick();
        assertEquals(java.util.Collections.singletonList(third), editor.getAudioPaths());
    }

    @Test
    public void recorderOpensOnlyOnceTheMicrophoneIsAllowed() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        editor.findViewById(R.id.iv_voice).performClick();
        String[] asked = shadowOf(editor).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        assertEquals(108, shadowOf(editor).getLastRequestedPermission().requestCode);

        // The first grant is denied, which must bring up the rationale dialog titled with the
        // requried_permission string.
        editor.onRequestPermissionsResult(108, asked, new int[] {PackageManager.PERMISSION_DENIED, 0, 0});
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.requried_permission),
                ((TextView) rationale.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());

        // The permission is granted in the shadow app before the all-granted result is delivered
        // again.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        editor.onRequestPermissionsResult(108, asked, new int[] {0, 0, 0});
        Intent next;
        // Skips intents without an explicit component until the first one that names a class,
        // which must be the recorder.
        do next = shadowOf(editor).getNextStartedActivity(); while (next.getComponent() == null); // prompts
        assertEquals(AudioRecordingActivity.class.getName(), next.getComponent().getClassName());
    }
}
