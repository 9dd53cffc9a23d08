/*
 * Checks the rules the reminder jobs rest on. The alarm goes to the nearest stored reminder, and
 * an offset shifts both the firing and the rescheduling. A weekly reminder without repeat gets its
 * days once, and missing tone and vibration settings fall back to defaults. A tapped notification
 * opens the editor that matches the item's kind. Each test seeds data through the base class, then
 * either drives the screens or fires a rebuilt alarm directly.
 */
package com.ralrovo.notesreminder.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;
import android.widget.TextView;

import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.views.activity.DrawingActivity;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.MainTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.model.Note;
import app.model.Task;

/** Rules the reminder jobs rest on: the next-alarm lookup, the offset, defaults and routing. */
@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest extends ReminderTestBase {

    @Test
    public void theAlarmIsForTheNearestReminderAndItsNotificationNamesThatNote() throws Exception {
        // Three notes are seeded: one without a reminder, one due tomorrow and one due in five
        // days, so the lookup must skip the first and prefer the sooner of the others.
        seedNote("Plain", false, null);
        seedNote("Sooner", false, at(daysAhead(1), 8, 0) + "#");
        seedNote("Later", false, at(daysAhead(5), 8, 0) + "#");
        MainActivity main = startMain();
        Intent editorIntent = openFirstCard(main, noteList(main));
        Activity editor = start(editorIntent);
        // Any save makes the service scan the stored reminders; no reminder is changed here.
        saveItem(main, editorIntent, editor);

        assertEquals(at(daysAhead(1), 8, 0), onlyAlarm().triggerAtTime);
        // Firing that alarm shows the note it was set for, proving the alarm carries the right
        // note.
        fireAlarm(onlyAlarm());
        shown("Sooner");
    }

    @Test
    public void aWeeklyReminderFiredAheadByTheOffsetIsScheduledAgainNextWeek() throws Exception {
        // A 15-minute offset makes each alarm fire that much before its reminder.
        prefs.setReminderTime(15 * MINUTE);
        // Rounds now down to the minute and adds ten: at 09:07:30 this gives 09:17:00, so the
        // alarm below fires at 09:02:00, already past.
        long monday = (System.currentTimeMillis() / MINUTE + 10) * MINUTE;
        Note note = seedNote("Piano", false, monday + "#", true);

        // The alarm fires at the offset time, before the reminder itself, yet the reminder must
        // still count as fired and roll a week.
        fireAlarm(pendingNoteAlarm(note.getId(), monday - 15 * MINUTE));

        shown("Piano");
        Calendar nextWeek = Calendar.getInstance();
        nextWeek.setTimeInMillis(monday);
        nextWeek.add(Calendar.DAY_OF_YEAR, 7);
        assertEquals(nextWeek.getTimeInMillis() + "#", storedNote(note.getId()).getColor());
        assertEquals(nextWeek.getTimeInMillis() - 15 * MINUTE, onlyAlarm().triggerAtTime);
    }

    @Test
    public void aTaskSetWeeklyOnceForTheWeekendGetsItsSaturdayAndSundayTimesWithoutRepeating() throws Exception {
        Task task = seedTask("Laundry", null, "whites");
        MainActivity main = startMain();
        Intent editorIntent = openFirstCard(main, taskList(main));
        Activity editor = start(editorIntent);
        Dialog reminder = openReminderDialog(editor);
        // Weekday mode without rb_repeat: the days are set once.
        reminder.findViewById(R.id.rl_week).performClick();
        reminder.findViewById(R.id.tv_sat).performClick();
        reminder.findViewById(R.id.tv_sun).performClick();
        pickTime(reminder, 12, 0);
        reminder.findViewById(R.id.button_save).performClick();
        saveItem(main, editorIntent, editor);

        Task stored = storedTask(task.getId());
        assertFalse("once", stored.isLocked());
        // Saturday and Sunday are both stored as "S".
        assertEquals("S|S|", stored.getNotes());
        Set<Long> times = new HashSet<>();
        for (String t : stored.getTitle().split("#")) times.add(Long.parseLong(t));
        long saturday = nextWeekday(Calendar.SATURDAY, 12, 0);
        long sunday = nextWeekday(Calendar.SUNDAY, 12, 0);
        assertEquals(Set.of(saturday, sunday), times);
        assertEquals(Math.min(saturday, sunday), onlyAlarm().triggerAtTime);
    }

    @Test
    public void withNoToneChosenAndVibrationOffTheDefaultSoundPlaysAndNothingVibrates() throws Exception {
        // No tone was chosen, so the default notification sound is registered with a 500 ms
        // length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        long due = System.currentTimeMillis() - MINUTE;
        Note note = seedNote("Quiet", false, due + "#");

        fireAlarm(pendingNoteAlarm(note.getId(), due));

        shown("Quiet");
        assertEquals(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                shadowOf(players.get(0)).getDataSource());
        // Vibration was never enabled, so nothing vibrates.
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void aTitleOnlyTaskAndASketchNotifyAndTheirTapsOpenTheirOwnEditors() throws Exception {
        long due = System.currentTimeMillis() - MINUTE;
        // A task with no checklist items, so only its title carries text.
        Task task = seedTask("Call mom", due + "#");
        fireAlarm(pendingTaskAlarm(task.getId(), due));
        Notification taskShown = shown("Call mom");
        Activity taskEditor = tap(taskShown);
        assertTrue(taskEditor instanceof MainTaskActivity);
        assertEquals("Call mom", ((TextView) taskEditor.findViewById(R.id.textnote_title)).getText().toString());

        // After the task, a sketch note due at the same time must route its tap to the drawing
        // editor.
        Note sketch = seedNote("Floor plan", true, due + "#");
        fireAlarm(pendingNoteAlarm(sketch.getId(), due));
        Activity drawing = tap(shown("Floor plan"));
        assertTrue(drawing instanceof DrawingActivity);
    }
}
