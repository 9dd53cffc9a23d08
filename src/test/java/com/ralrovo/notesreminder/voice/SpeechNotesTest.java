/*
 * Checks the two speech rows of the main screen's add menu: dictation puts a recogniser result
 * into a new note's body, and text-to-speech turns a note's body into a WAV that the player opens.
 * Each test answers the activity the app starts for a result through Robolectric's shadow, then
 * saves the note and reads it back from the repository.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.*;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

import app.model.Note;
import app.notes.util.FileUtils;

/** Speech-to-text and text-to-speech notes from the main screen's add menu. */
public class SpeechNotesTest extends VoiceTestBase {

    @Test
    public void dictatedTextBecomesTheBodyOfASpeechToTextNote() throws Exception {
        Intent open = fromAddMenu(R.id.ll_stt);
        MainNoteActivity editor = start(open);
        // The editor asks for recognition as soon as it opens.
        Intent recognise = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognise.getAction());
        // Two alternatives are given; only the first is expected in the body.
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("buy milk on the way home", "by milk on the way home")));
        shadowOf(editor).receiveResult(recognise, Activity.RESULT_OK, heard);

        assertEquals("buy milk on the way home", ((EditText) editor.findViewById(R.id.et_message)).getText().toString());
        save(open, editor, null);
        Note stored = storedNotes().get(0);
        // With no title typed, the stored category equals the dictated text, and the ringtone
        // field contains it too.
        assertEquals("buy milk on the way home", stored.getCategory());
        assertTrue(stored.getRingtone().contains("buy milk on the way home"));
    }

    @Test
    public void textToSpeechNoteSavesTheBodyAsAWavThatPlaysInThePlayer() throws Exception {
        main.findViewById(R.id.fab_add).performClick();
        main.findViewById(R.id.ll_tts).performClick();
        // The main screen first checks the engine's voice data, and a PASS result lets it go on to
        // open the editor.
        Intent check = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(main).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        Intent open = started(main, MainNoteActivity.class);
        MainNoteActivity editor = start(open);

        ((EditText) editor.findViewById(R.id.et_message)).setText("Meeting at noon");
        // The typed body is synthesised to a file through the last TextToSpeech instance made.
        editor.findViewById(R.id.ll_cng_audio).performClick();
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("Meeting at noon", engine.getLastSynthesizeToFileText());
        File wav = engine.getLastSynthesizeToFile();
        assertTrue(wav.exists() && wav.getName().endsWith(".wav"));
        assertEquals(new File(FileUtils.Companion.getTtsPath()), wav.getParentFile());
        // After synthesis, the play row replaces the convert row.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.ll_tts).getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.ll_cng_audio).getVisibility());

        // The play button starts the player on that WAV, which should be playing and show the
        // file's name.
        editor.findViewById(R.id.img_tts).performClick();
        PlayerActivity player = start(started(editor, PlayerActivity.class));
        assertTrue(player.getMediaPlayer().isPlaying());
        assertEquals(wav.getName(), ((TextView) player.findViewById(R.id.audio_name)).getText().toString());

        save(open, editor, null);
        // The WAV path is stored as the note's link.
        assertEquals(wav.getPath(), storedNotes().get(0).getLink());
    }
}
