/*
 * Sets up the shared fixture for the voice tests: before each test it grants the microphone and
 * storage permissions, wipes the app's storage folder, clears FileProvider's path cache and brings
 * up the main activity. Helpers move through screens by popping the intents Robolectric recorded
 * and building the next activity, then settle the background rule so queued work has landed before
 * anything is asserted. Audio comes from Mic, which makes every AudioRecord read wait on a
 * semaphore the test releases one buffer at a time. Finished clips are registered with
 * ShadowMediaPlayer from their WAV header. On one recorder, startRecorder, speak and done must run
 * in that order.
 */
package com.ralrovo.notesreminder.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.media.AudioRecord;
import android.net.Uri;
import android.os.*;
import android.widget.*;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.ralrovo.notesreminder.BackgroundThread;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.io.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;

import app.model.Note;
import app.model.Task;
import app.notes.data.NoteRepository;
import app.notes.data.TaskRepository;
import app.notes.util.FileUtils;

/**
 * The main screen as the app's start reaches it, with the devices a voice job needs: a microphone
 * that hands over one 100 ms buffer per spoken tick, and a player that knows how long WAV files last.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class VoiceTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    @Rule public final BackgroundThread background = new BackgroundThread();
    /**
     * One microphone shared by every AudioRecord the app creates during a test.
     */
    protected final Mic mic = new Mic();
    protected MainActivity main;
    /**
     * Epoch second in which the last recorder started; 0 before the first.
     */
    private long lastClipSecond;

    @Before
    public void startAtTheMainScreen() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAudioRecord.setSourceProvider(mic);
        // The app keeps the external storage root it saw first; the device has only that one.
        File root = new File(FileUtils.Companion.getTtsPath()).getParentFile().getParentFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Removes clips and files an earlier test left under the app's folder.
        deleteTree(new File(root, ".Notes Reminder"));
        // FileProvider caches its path strategies per authority in a static map; clearing it makes
        // the next lookup build them again from this test's storage root.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // setup takes the activity through create, start and resume with a visible window.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        background.settle();
    }

    /**
     * The microphone: a read waits until the test speaks a 100 ms buffer of a tone. A new
     * recording's first buffer takes its real length to fill; a stopped recording reads nothing.
     */
    protected static final class Mic implements ShadowAudioRecord.AudioRecordSourceProvider {
        /**
         * Permits for buffers the test has spoken; each read takes one.
         */
        private final Semaphore spoken = new Semaphore(0);
        /**
         * Released on entry to every read, so a permit means the recorder is now blocked waiting
         * for audio.
         */
        private final Semaphore listening = new Semaphore(0);
        /**
         * The AudioRecord that read last; a different one marks a new recording.
         */
        private AudioRecord current;

        @Override
        public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                    listening.release();
                    try {
                        spoken.acquire();
                        if (current != record) {
                            current = record;
                            // For example, 4410 samples at 44100 Hz sleep 4410 × 1000 / 44100 + 1
                            // = 101 ms.
                            Thread.sleep(size * 1000L / record.getSampleRate() + 1);
                        }
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the recorder's thread still sees it.
                        Thread.currentThread().interrupt();
                        return 0;
                    }
                    // A sine of amplitude 8000 with a period of 16π, about 50 samples.
                    for (int i = 0; i < size; i++) buffer[offset + i] = (short) (8000 * Math.sin(i / 8.0));
                    return size;
                }
            };
        }

        void awaitListening() throws InterruptedException {
            // Fails the test if no read begins within 10 s.
            assertTrue("the recorder reads the microphone", listening.tryAcquire(10, TimeUnit.SECONDS));
        }

        /** Speaks n buffers; returns once the recorder has taken them all and reads again. */
        void speak(int buffers) throws InterruptedException {
            // Trace for 3: the permits let reads 1 to 3 return; reads 2, 3 and 4 each release
            // listening on entry, so the third acquire returns only once read 4 is blocked, after
            // all three buffers were taken.
            spoken.release(buffers);
            for (int i = 0; i < buffers; i++) awaitListening();
        }
    }

    protected <T extends Activity> Intent started(Activity from, Class<T> type) {
        // Pops the head of the recorded start queue, so calls must follow the order in which the
        // app started activities.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " starts " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    protected <T extends Activity> T start(Intent intent) throws Exception {
        T activity = Screens.build(intent);
        background.settle();
        return activity;
    }

    /** Hands a finished screen's result back to its caller, as Android does. */
    protected void giveBack(Activity caller, Intent open, Activity finished) throws Exception {
        Screens.handBack(caller, open, finished);
        background.settle();
    }

    /** Shows a tab (0 notes, 1 tasks) of a screen's pager. */
    protected void page(Activity screen, int page) throws Exception {
        ((ViewPager) screen.findViewById(R.id.pager)).setCurrentItem(page);
        background.settle();
    }

    /** Titles an editor's item, saves it and hands it back to the main screen. */
    protected void save(Intent open, Activity editor, String title) throws Exception {
        // A null title leaves the field as the editor filled it.
        if (title != null) ((EditText) editor.findViewById(R.id.textnote_title)).setText(title);
        editor.findViewById(R.id.button_save).performClick();
        giveBack(main, open, editor);
    }

    /** Opens the main screen's add menu (notes tab) and taps one of its rows. */
    protected Intent fromAddMenu(int row) {
        main.findViewById(R.id.fab_add).performClick();
        main.findViewById(row).performClick();
        // Unlike started, this returns the popped intent unchecked; it is null if the row started
        // nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void deleteTree(File file) {
        // listFiles is null for a missing path or a plain file, which ends the recursion; children
        // go first because File.delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    /** Starts the recorder a screen asked for and waits until it listens to the microphone. */
    protected AudioRecordingActivity startRecorder(Intent open) throws Exception {
        // Clips are named after their starting second; a user takes longer between two clips.
        while (System.currentTimeMillis() / 1000 == lastClipSecond) Thread.sleep(20);
        AudioRecordingActivity recorder = start(open);
        // Taken once start returns, so the next startRecorder waits out the second this clip may
        // be named after.
        lastClipSecond = System.currentTimeMillis() / 1000;
        // Blocks until the first read, so capture is running before the test speaks.
        mic.awaitListening();
        return recorder;
    }

    /** Speaks `buffers` ticks of 100 ms into the open recorder, then lets its level ticker run. */
    protected void speak(int buffers) throws Exception {
        mic.speak(buffers);
        // Looper time moves 100 ms per call, whatever the buffer count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps Done and waits for the encoding to end. */
    protected void done(AudioRecordingActivity recorder) throws Exception {
        recorder.findViewById(R.id.recording_done).performClick();
        // join returns after at most 10 s, even if the save has not finished.
        recorder.getSaveTask().join(10_000);
        background.settle();
    }

    /** Records one clip of `buffers` ticks from an editor's voice button; returns its path. */
    protected String recordClip(Activity editor, int buffers) throws Exception {
        editor.findViewById(R.id.iv_voice).performClick();
        return record(editor, buffers);
    }

    /** Records a clip in the recorder the editor has just opened and hands it back. */
    protected String record(Activity editor, int buffers) throws Exception {
        // The recorder must be the editor's next started activity.
        Intent open = started(editor, AudioRecordingActivity.class);
        AudioRecordingActivity recorder = startRecorder(open);
        speak(buffers);
        done(recorder);
        // Registered before the hand-back, so ShadowMediaPlayer already knows the clip's length
        // when the editor receives it.
        playable(recorder.getAudioPath());
        giveBack(editor, open, recorder);
        return recorder.getAudioPath();
    }

    /** The player's decoder: a WAV file plays for as long as its data chunk lasts. */
    protected static File playable(String path) throws Exception {
        File file = new File(path);
        int millis;
        try (RandomAccessFile wav = new RandomAccessFile(file, "r")) {
            // Bytes 28 to 31 of the canonical header hold the byte rate, little-endian, hence
            // reverseBytes.
            wav.seek(28);
            int byteRate = Integer.reverseBytes(wav.readInt());
            // Bytes 40 to 43 hold the data chunk's size.
            wav.seek(40);
            // For 20 buffers: 176400 × 1000 / 88200 = 2000 ms; the long product keeps large clips
            // from overflowing int.
            millis = (int) (Integer.reverseBytes(wav.readInt()) * 1000L / byteRate);
        }
        // Duration in ms, with no preparation delay.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(millis, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), info);
        // Registered under both the plain path and its file URI, so either form of data source
        // finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(file).toString()), info);
        return file;
    }

    protected List<Note> storedNotes() throws Exception {
        // Reads go through the background rule, off the main thread.
        return background.call(new NoteRepository(app)::getNotesOnce);
    }

    protected List<Task> storedTasks() throws Exception {
        return background.call(new TaskRepository(app)::getTasksOnce);
    }
}
