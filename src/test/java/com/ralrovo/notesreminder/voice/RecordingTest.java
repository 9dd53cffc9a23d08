/*
 * Runs the voice-recording flow on Robolectric: an editor's voice button opens the recorder, the
 * test speaks 100 ms microphone buffers through the base class, and then finishes, pauses or backs
 * out of the recording. It then checks the WAV size, the notification service, and what the editor
 * and repositories hold. Every clip size follows one rule: a 44-byte WAV header plus 8820 bytes
 * per spoken buffer (4410 16-bit samples). Intents and service starts are popped from
 * Robolectric's queues in the order the app fills them.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.recording.RecordingService;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.*;

import app.notes.util.FileUtils;

/** Recording voice clips from the note and task editors. */
public class RecordingTest extends VoiceTestBase {

    @Test
    public void noteEditorRecordsAClipThatShowsInTheEditorAndIsStoredWithTheNote() throws Exception {
        // Kept so that save can later pass it back with the finished editor.
        Intent openEditor = fromAddMenu(R.id.ll_textnote);
        MainNoteActivity editor = start(openEditor);
        editor.findViewById(R.id.iv_voice).performClick();
        // started pops the next started activity, so it must follow the click that launched the
        // recorder, with no other start in between.
        Intent openRecorder = started(editor, AudioRecordingActivity.class);
        AudioRecordingActivity recorder = startRecorder(openRecorder);

        // Opening the recorder starts RecordingService, but Robolectric only records that start,
        // so the test builds and runs the service itself from the captured intent.
        Intent notice = shadowOf(app).getNextStartedService();
        assertEquals(new File(recorder.getAudioPath()).getName(), notice.getStringExtra("targetFile"));
        Robolectric.buildService(RecordingService.class, notice).create().startCommand(0, 1);
        // The service's notification is looked up under id 1.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertTrue("ongoing while recording", (shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // This is the raw capture file, not the finished clip at getAudioPath; it is measured
        // before and after more buffers to show it grows during capture.
        File samples = recorder.getRecorderHelper().getRecordingFile();
        speak(12);
        long early = samples.length();
        // 12 buffers are 1.2 s, which the timer shows in whole seconds as 0:01.
        assertEquals("0:01", ((TextView) recorder.findViewById(R.id.recording_time)).getText().toString());
        assertFalse("the level view has levels", recorder.getAmplitudes().isEmpty());
        speak(8);
        assertTrue("the clip grows while recording", samples.length() > early);

        done(recorder);
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        File clip = playable(recorder.getAudioPath());
        // 20 buffers in all: 44 + 20 × 8820 = 176444 bytes.
        assertEquals(44 + 20 * 4410 * 2, clip.length());
        giveBack(editor, openRecorder, recorder);

        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_audio1).getVisibility());
        // playable registered 176400 data bytes at 88200 bytes a second, that is 2000 ms, before
        // the hand-back, so the editor shows 00:02.
        assertEquals("00:02", ((TextView) editor.findViewById(R.id.size_audio1)).getText().toString());
        // The typed title is what the stored note keeps as its category.
        save(openEditor, editor, "Memo");
        assertEquals("Memo", storedNotes().get(0).getCategory());
        assertEquals(Collections.singletonList(clip.getPath()), storedNotes().get(0).getAttachments());
    }

    @Test
    public void taskEditorRecordsAClipThatIsStoredWithTheTask() throws Exception {
        // Tab 1 is tasks, where the add button opens the task editor directly rather than the add
        // menu.
        page(main, 1);
        main.findViewById(R.id.fab_add).performClick();
        Intent openEditor = started(main, MainTaskActivity.class);
        MainTaskActivity editor = start(openEditor);
        String clip = recordClip(editor, 4);
        assertEquals(new File(FileUtils.Companion.getTaskAudioPath()), new File(clip).getParentFile());
        // 4 buffers: 44 + 4 × 8820 = 35324 bytes.
        assertEquals(44 + 4 * 4410 * 2, new File(clip).length());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_audio1).getVisibility());
        save(openEditor, editor, "Call back");
        // A task keeps its clip path in its tags.
        assertEquals(Collections.singletonList(clip), storedTasks().get(0).getTags());
    }

    /** The main screen's sound button on the notes tab: a new note whose editor opens the recorder. */
    @Test
    public void soundButtonOpensANoteEditorThatRecordsAtOnce() throws Exception {
        // The editor opens the recorder by itself here, so record is used rather than recordClip,
        // which would tap the voice button.
        main.findViewById(R.id.fab_sound).performClick();
        Intent openEditor = started(main, MainNoteActivity.class);
        MainNoteActivity editor = start(openEditor);
        String clip = record(editor, 3);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_audio1).getVisibility());
        save(openEditor, editor, null);
        assertEquals(Collections.singletonList(clip), storedNotes().get(0).getAttachments());
    }

    /** The recording notification's Pause stops the recorder screen's capture; Done saves what it holds. */
    @Test
    public void notificationPauseStopsTheCaptureAndDoneSavesTheClip() throws Exception {
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        editor.findViewById(R.id.iv_voice).performClick();
        AudioRecordingActivity recorder = startRecorder(started(editor, AudioRecordingActivity.class));
        speak(5);
        // The start intent is still queued from the recorder's launch, so reading it after
        // speaking still finds it.
        Intent notice = shadowOf(app).getNextStartedService();
        ServiceController<RecordingService> service =
                Robolectric.buildService(RecordingService.class, notice).create().startCommand(0, 1);
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);

        // apply inflates the notification's RemoteViews into real views, so clicking Pause fires
        // its pending intent, which Robolectric records as another service start.
        shown.contentView.apply(app, null).findViewById(R.id.notification_pause).performClick();
        // That start is fed to the same service as start id 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        // Idling the main looper delivers what the service posted before the capture thread is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the capture stopped", recorder.getRecorder().isAlive());
        assertEquals(RecordingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        done(recorder);
        // Only the 5 buffers spoken before Pause are kept: 44 + 5 × 8820 = 44144 bytes.
        assertEquals(44 + 5 * 4410 * 2, playable(recorder.getAudioPath()).length());
    }

    /** Back while recording asks: Save keeps the clip as Done does, Discard leaves nothing. */
    @Test
    public void backWhileRecordingSavesOrDiscardsTheClip() throws Exception {
        MainNoteActivity editor = start(fromAddMenu(R.id.ll_textnote));
        // backAndAnswer sets openRecorder, which the giveBack below reuses, so it must run first.
        AudioRecordingActivity saved = backAndAnswer(editor, DialogInterface.BUTTON_POSITIVE);
        saved.getSaveTask().join(10_000);
        background.settle();
        giveBack(editor, openRecorder, saved);
        // 2 buffers: 44 + 2 × 8820 = 17684 bytes.
        assertEquals(44 + 2 * 4410 * 2, new File(saved.getAudioPath()).length());
        assertEquals(Collections.singletonList(saved.getAudioPath()), editor.getAudioPaths());

        AudioRecordingActivity discarded = backAndAnswer(editor, DialogInterface.BUTTON_NEGATIVE);
        giveBack(editor, openRecorder, discarded);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(discarded).getResultCode());
        assertFalse(new File(discarded.getAudioPath()).exists());
        // Neither the clip nor the raw capture is left, and the editor still lists only the saved
        // clip.
        assertFalse(discarded.getRecorderHelper().getRecordingFile().exists());
        assertEquals(Collections.singletonList(saved.getAudioPath()), editor.getAudioPaths());
    }

    /**
     * Intent of the latest recorder launch, set by backAndAnswer and read by the test afterwards.
     */
    private Intent openRecorder;

    /**
     * Opens a recorder from the editor, speaks 2 buffers, presses back, taps the dialog button
     * given (positive or negative) and settles background work.
     */
    private AudioRecordingActivity backAndAnswer(MainNoteActivity editor, int button) throws Exception {
        editor.findViewById(R.id.iv_voice).performClick();
        openRecorder = started(editor, AudioRecordingActivity.class);
        AudioRecordingActivity recorder = startRecorder(openRecorder);
        speak(2);
        recorder.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        background.settle();
        return recorder;
    }
}
