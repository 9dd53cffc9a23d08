/*
 * Runs each reminder job a user can do, starting from the main screen: one-time reminders on
 * notes, tasks and sketches, weekly reminders, a change made from the drawer's reminders screen,
 * and settings. After the editor saves, the result is handed back and the reminder service runs.
 * The tests then read the one reminder alarm and the stored item. The stored fields hold the
 * reminder data, as the assertions show. In a note, colour keeps the '#'-joined times, archived
 * marks a reminder, synced marks weekly, locked marks repeating, and content holds the weekday
 * letters. Tests that fire an alarm skip the screens and seed the stored state directly.
 */
package com.ralrovo.notesreminder.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.DrawingActivity;
import com.ralrovo.notesreminder.views.activity.HideArchiveActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.MainNoteActivity;
import com.ralrovo.notesreminder.views.activity.MainTaskActivity;
import com.ralrovo.notesreminder.views.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.Note;
import app.model.Task;

/** The reminder jobs, each from the main screen the app's start reaches. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest extends ReminderTestBase {

    @Test
    public void oneTimeReminderOnANoteSchedulesTheAlarmForTheChosenDateAndTime() throws Exception {
        // Seeded with no reminder times, so there is no alarm yet and the card opens the text
        // editor.
        Note note = seedNote("Dentist", false, null);
        MainActivity main = startMain();
        Intent editorIntent = openFirstCard(main, noteList(main));
        Activity editor = start(editorIntent);
        assertTrue(editor instanceof MainNoteActivity);

        Calendar day = daysAhead(3);
        // Three days ahead keeps 16:45 in the future whatever the current clock, so the app
        // schedules it rather than treating it as past.
        remindOnce(editor, day, 16, 45);
        saveItem(main, editorIntent, editor);

        // The expected trigger is rebuilt from the same day with seconds and milliseconds zeroed,
        // which is all the pickers can express.
        long expected = at(day, 16, 45);
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();
        assertEquals(expected, alarm.triggerAtTime);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertTrue("Android 12+ needs an immutable alarm intent", shadowOf(alarm.operation).isImmutable());
        Note stored = storedNote(note.getId());
        assertTrue(stored.isArchived());
        // One reminder is stored as its time followed by a single '#'.
        assertEquals(expected + "#", stored.getColor());
    }

    @Test
    public void oneTimeReminderOnATaskSchedulesTheTaskAlarm() throws Exception {
        Task task = seedTask("Pay rent", null, "transfer");
        MainActivity main = startMain();
        Intent editorIntent = openFirstCard(main, taskList(main));
        Activity editor = start(editorIntent);
        assertTrue(editor instanceof MainTaskActivity);

        Calendar day = daysAhead(10);
        remindOnce(editor, day, 9, 5);
        saveItem(main, editorIntent, editor);

        long expected = at(day, 9, 5);
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();
        assertEquals(expected, alarm.triggerAtTime);
        // The saved intent carries fromWhere="task", which is what marks the alarm as a task's.
        assertEquals("task", shadowOf(alarm.operation).getSavedIntent().getStringExtra("fromWhere"));
        assertTrue(shadowOf(alarm.operation).isImmutable());
        Task stored = storedTask(task.getId());
        // A task keeps its first reminder time in endTime and the '#'-list in its title field.
        assertEquals(expected, stored.getEndTime());
        assertEquals(expected + "#", stored.getTitle());
    }

    @Test
    public void reminderChangedOnTheDrawersRemindersScreenMovesTheAlarm() throws Exception {
        // The note already has a reminder five days ahead at 08:10, so it appears on the reminders
        // screen with an old time to replace.
        Note note = seedNote("Dentist", false, at(daysAhead(5), 8, 10) + "#");
        MainActivity main = startMain();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_reminder, 0);
        // The drawer entry, selected by menu id just above, started the reminders screen, taken
        // here from main's queue.
        HideArchiveActivity reminders = (HideArchiveActivity) start(shadowOf(main).getNextStartedActivity());
        Intent editorIntent = openFirstCard(reminders,
                reminders.getPagerAdapter().getNoteFeatureFragment().requireView().findViewById(R.id.recycleView));
        Activity editor = start(editorIntent);

        Calendar day = daysAhead(2);
        remindOnce(editor, day, 15, 30);
        // The result goes back to the reminders screen, since that is the activity that started
        // the editor.
        saveItem(reminders, editorIntent, editor);

        // onlyAlarm also proves the 08:10 alarm was replaced rather than kept beside the new one.
        assertEquals(at(day, 15, 30), onlyAlarm().triggerAtTime);
        assertEquals(at(day, 15, 30) + "#", storedNote(note.getId()).getColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void oneTimeReminderOnASketchSchedulesTheAlarm() throws Exception {
        // The sketch flag gives the note a PNG image and the pinned mark, which route its card to
        // the drawing editor.
        Note sketch = seedNote("Floor plan", true, null);
        MainActivity main = startMain();
        Intent editorIntent = openFirstCard(main, noteList(main));
        Activity editor = start(editorIntent);
        assertTrue(editor instanceof DrawingActivity);

        Calendar day = daysAhead(1);
        remindOnce(editor, day, 23, 59);
        Screens.shot(editor.getWindow(), "sketch-reminder-set");
        saveItem(main, editorIntent, editor);

        assertEquals(at(day, 23, 59), onlyAlarm().triggerAtTime);
        // Saving a reminder leaves the sketch's pinned mark in place.
        assertTrue(storedNote(sketch.getId()).isPinned());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void weeklyReminderStoresOneTimePerChosenWeekdayAndSchedulesTheNearest() throws Exception {
        Note note = seedNote("Gym", false, null);
        MainActivity main = startMain();
        Intent editorIntent = openFirstCard(main, noteList(main));
        Activity editor = start(editorIntent);

        Dialog reminder = openReminderDialog(editor);
        // rl_week switches the dialog into weekday mode before the days are picked.
        reminder.findViewById(R.id.rl_week).performClick();
        reminder.findViewById(R.id.tv_mon).performClick();
        reminder.findViewById(R.id.tv_thu).performClick();
        Screens.shot(reminder.getWindow(), "reminder-weekdays-mon-thu");
        ((RadioGroup) reminder.findViewById(R.id.rg_reminder)).check(R.id.rb_repeat);
        // rb_repeat, checked just above, makes the weekly reminder repeat; pickTime sets the 07:30
        // shared by both days.
        pickTime(reminder, 7, 30);
        reminder.findViewById(R.id.button_save).performClick();
        saveItem(main, editorIntent, editor);

        Note stored = storedNote(note.getId());
        assertTrue("weekly", stored.isSynced());
        assertTrue("repeats", stored.isLocked());
        // Each weekday is stored as its first letter followed by '|', Monday before Thursday.
        assertEquals("M|T|", stored.getContent());
        Set<Long> times = new HashSet<>();
        // split drops the trailing empty string after the last '#', so only times are parsed; the
        // set ignores their order.
        for (String t : stored.getColor().split("#")) times.add(Long.parseLong(t));
        assertEquals(Set.of(nextWeekday(Calendar.MONDAY, 7, 30), nextWeekday(Calendar.THURSDAY, 7, 30)), times);
        // Of the two times, only the earlier is scheduled.
        assertEquals((long) Collections.min(times), onlyAlarm().triggerAtTime);
    }

    @Test
    public void weeklyAlarmThatFiredRollsAWeekAndTheNextWeekdayIsScheduled() throws Exception {
        // The alarm fired a minute ago; the other weekday's time is three days, 3 × 24 × 60
        // minutes, after it.
        long fired = System.currentTimeMillis() - MINUTE;
        long thursday = fired + 3 * 24 * 60 * MINUTE;
        Note note = seedNote("Gym", false, fired + "#" + thursday, true);

        // The pending alarm is rebuilt for this note and fired, which runs the receiver and then
        // the service.
        fireAlarm(pendingNoteAlarm(note.getId(), fired));

        shown("Gym");
        Calendar week = Calendar.getInstance();
        week.setTimeInMillis(fired);
        week.add(Calendar.DAY_OF_YEAR, 7);
        // The fired entry moves on seven calendar days and keeps first place, while Thursday's
        // entry is unchanged. Adding days on a Calendar keeps the wall-clock time across a
        // daylight-saving change.
        assertEquals(week.getTimeInMillis() + "#" + thursday + "#", storedNote(note.getId()).getColor());
        // Thursday is three days off and the rolled entry seven, so Thursday becomes the alarm.
        assertEquals(thursday, onlyAlarm().triggerAtTime);
    }

    @Test
    public void firedReminderNotifiesWithToneAndVibrationAndTheTapOpensTheNote() throws Exception {
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // ShadowMediaPlayer prepares only sources registered with it; this one lasts 1000 ms and
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer the app creates is collected, so the test can count them and read
        // their state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        prefs.setReminderTone(tone.toString());
        prefs.setVibrationEnabled(true);
        long due = System.currentTimeMillis() - MINUTE;
        Note note = seedNote("Dentist", false, due + "#");

        fireAlarm(pendingNoteAlarm(note.getId(), due));

        Notification shown = shown("Dentist");
        // Exactly one player was created, and it must be playing the chosen tone.
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(app, tone), shadowOf(players.get(0)).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertTrue("vibrates", shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // The notification's tap target must be an immutable PendingIntent as well.
        assertTrue(shadowOf(shown.contentIntent).isImmutable());
        // The tap goes through the splash and the main screen before reaching the note's editor.
        Activity editor = tap(shown);
        assertTrue(editor instanceof MainNoteActivity);
        assertEquals("Dentist", ((TextView) editor.findViewById(R.id.textnote_title)).getText().toString());
    }

    @Test
    public void settingsChooseToneVibrationLayoutAndOffsetAndTheAlarmMoves() throws Exception {
        // Ten o'clock two days ahead leaves room for a 30-minute offset to stay in the future.
        long due = at(daysAhead(2), 10, 0);
        seedNote("Standup", false, due + "#");
        seedTask("Groceries", null, "milk");
        MainActivity main = startMain();
        // Before the settings change, the notes tab is a staggered grid.
        assertTrue(noteList(main).getLayoutManager() instanceof StaggeredGridLayoutManager);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.menu_setting, 0);
        Activity settings = start(shadowOf(main).getNextStartedActivity());
        assertTrue(settings instanceof SettingActivity);

        settings.findViewById(R.id.layout_sound).performClick();
        // layout_sound started the system ringtone picker, whose result is fed back below as if a
        // tone had been chosen.
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/12");
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        // One click turns vibration on, so it starts off.
        settings.findViewById(R.id.switchVibration).performClick();
        settings.findViewById(R.id.layout_change).performClick();
        // Item 1 of the layout dialog is the choice that turns both tabs into plain lists, as
        // asserted below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settings.findViewById(R.id.layout_reminder_time).performClick();
        settings.findViewById(R.id.rb_30_min_before).performClick();
        // Waits for the preference writes and screen updates that run on the worker thread.
        background.settle();

        assertEquals(tone.toString(), prefs.getReminderTone());
        assertTrue(prefs.isVibrationEnabled());
        assertEquals(settings.getString(R.string.before_30_mins),
                ((TextView) settings.findViewById(R.id.tv_reminder_option)).getText().toString());
        assertTrue("the notes turn into a list", noteList(main).getLayoutManager() instanceof LinearLayoutManager);
        assertTrue("the tasks turn into a list", taskList(main).getLayoutManager() instanceof LinearLayoutManager);

        Intent editorIntent = openFirstCard(main, noteList(main));
        Activity editor = start(editorIntent);
        // Saving the note unchanged makes the service reschedule with the new offset: due at
        // 10:00, the alarm lands at 09:30.
        saveItem(main, editorIntent, editor);
        assertEquals(due - 30 * MINUTE, onlyAlarm().triggerAtTime);
    }
}
