/*
 * Tests the player screen that opens from a note editor's first clip row. The first test records
 * two clips and checks that the player starts playing at once and updates its time labels. It then
 * checks pause, seeking, stepping to the next and previous clip, and deletion, and finally returns
 * the player's result so the editor drops the deleted path. The second test makes the first clip's
 * data source throw an IOException, so the player opens idle and only plays once moved to the next
 * clip. assertPlaying checks together the media player's state, the play button's selected state,
 * the data source, and the name label.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.time.Duration;
import java.util.*;

/** Playing a note's clips in the player. */
public class PlayerTest extends VoiceTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void playerPlaysPausesSeeksStepsAndDeletesAClipTheEditorThenDrops() throws Exception {
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        String first = recordClip(editor, 20);
        String second = recordClip(editor, 10);
        // The two clips need distinct paths; otherwise stepping between them could not be told
        // apart.
        assertNotEquals(first, second);
        editor.findViewById(R.id.rl_audio1).performClick();
        Intent openPlayer = started(editor, PlayerActivity.class);
        PlayerActivity player = start(openPlayer);

        assertPlaying(player, first);
        Screens.shot(player.getWindow(), "player-playing");
        // Advancing the main looper by 1100 ms lets the progress update run, after which the
        // elapsed label reads 0:01 and the end label reads 0:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("0:02", text(player, R.id.recording_player_end));
        assertEquals("0:01", text(player, R.id.recording_player_start));

        player.findViewById(R.id.recording_player_play).performClick();
        assertFalse(player.getMediaPlayer().isPlaying());
        assertFalse(player.findViewById(R.id.recording_player_play).isSelected());
        Screens.shot(player.getWindow(), "player-paused");

        SeekBar seek = player.findViewById(R.id.recording_player_seek);
        seek.setProgress(100);
        // Only onStopTrackingTouch makes the player seek; setting progress alone is not enough. A
        // progress of 100 is expected to land at 2000 ms, which matches the 0:02 end label.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, player.getMediaPlayer().getCurrentPosition());

        player.findViewById(R.id.recording_next).performClick();
        assertPlaying(player, second);
        player.findViewById(R.id.recording_previous).performClick();
        // Stepping next and then previous must come back to the first clip and start it playing
        // again.
        assertPlaying(player, first);

        player.findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // giveBack returns the player's result to the editor, which is what removes the deleted
        // path from the editor's list.
        giveBack(editor, openPlayer, player);
        assertFalse(new File(first).exists());
        assertEquals(Collections.singletonList(second), editor.getAudioPaths());
    }

    @Test
    public void playerOpenedOnAnUnplayableClipPlaysNothingUntilNext() throws Exception {
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        String first = recordClip(editor, 10);
        String second = recordClip(editor, 10);
        // Registering the exception for this data source makes setting up the first clip fail in
        // the shadow media player.
        ShadowMediaPlayer.addException(DataSource.toDataSource(android.net.Uri.fromFile(new File(first)).toString()),
                new IOException("unplayable"));
        editor.findViewById(R.id.rl_audio1).performClick();
        PlayerActivity player = start(started(editor, PlayerActivity.class));
        assertFalse(player.findViewById(R.id.recording_player_play).isSelected());
        // Delete is pressed while nothing plays, and the second clip's file must still exist
        // afterwards.
        player.findViewById(R.id.iv_delete).performClick();
        assertTrue(new File(second).exists());
        player.findViewById(R.id.recording_next).performClick();
        assertPlaying(player, second);
    }

    private static void assertPlaying(PlayerActivity player, String path) {
        assertTrue(player.getMediaPlayer().isPlaying());
        assertTrue(player.findViewById(R.id.recording_player_play).isSelected());
        assertEquals(DataSource.toDataSource(path), shadowOf(player.getMediaPlayer()).getDataSource());
        assertEquals("the labels name the clip that plays", new File(path).getName(), text(player, R.id.audio_name));
    }

    private static String text(PlayerActivity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }
}
