package com.ralrovo.notesreminder.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovo.notesreminder.BackgroundThread;
import com.ralrovo.notesreminder.R;
import com.ralrovo.notesreminder.Screens;
import com.ralrovo.notesreminder.views.activity.MainActivity;
import com.ralrovo.notesreminder.views.activity.SplashActivity;

import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.model.Note;
import app.model.Task;
import app.notes.data.NoteRepository;
import app.notes.data.TaskRepository;
import app.notes.util.ReminderAlarms;
import app.prefs.ReminderPrefs;

/** Drives the app as a user and as Android would: screens, pickers, results, alarms, services. */
abstract class ReminderTestBase {
    static final long MINUTE = 60_000L;
    final Application app = RuntimeEnvironment.getApplication();
    final ReminderPrefs prefs = new ReminderPrefs(app);
    @Rule public final BackgroundThread background = new BackgroundThread();
    private long saved = System.currentTimeMillis();

    MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        background.settle();
        return main;
    }

    Activity start(Intent intent) throws Exception {
        Activity activity = Screens.build(intent);
        background.settle();
        return activity;
    }

    /** Taps a notification: the splash, the main screen and the editor it routes to. */
    Activity tap(Notification shown) throws Exception {
        shown.contentIntent.send();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        MainActivity main = followToMain(tapped);
        return start(shadowOf(main).getNextStartedActivity());
    }

    /** From the launcher's splash (returning user) through each started screen to MainActivity. */
    MainActivity followToMain(Intent splashIntent) throws Exception {
        Screens.returningUser(app);
        // storage was allowed on an earlier start, so the main screen asks nothing while the splash waits
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Screens.followToMain(start(splashIntent), this::start);
    }

    static RecyclerView noteList(MainActivity main) {
        return MainActivity.Companion.getPagerAdapterFromActivity(main).getNoteFragment().recyclerView;
    }

    static RecyclerView taskList(MainActivity main) {
        return MainActivity.Companion.getPagerAdapterFromActivity(main).getTaskFragment()
                .requireView().findViewById(R.id.recycleView);
    }

    /** Taps the first card of a list and returns the editor it starts. */
    static Intent openFirstCard(Activity main, RecyclerView list) {
        Screens.lay(list, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLL).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the card opens its editor", next);
        return next;
    }

    /** Taps the editor's reminder icon and returns the reminder dialog. */
    static Dialog openReminderDialog(Activity editor) {
        editor.findViewById(R.id.iv_reminder).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Sets a one-time reminder on the editor's item through its reminder dialog. */
    static void remindOnce(Activity editor, Calendar day, int hourOfDay, int minute) {
        Dialog reminder = openReminderDialog(editor);
        pickDate(reminder, day);
        pickTime(reminder, hourOfDay, minute);
        reminder.findViewById(R.id.button_save).performClick();
    }

    static void pickDate(Dialog reminder, Calendar day) {
        reminder.findViewById(R.id.rl_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    static void pickTime(Dialog reminder, int hourOfDay, int minute) {
        reminder.findViewById(R.id.rl_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hourOfDay, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The editor's Save: its result goes back to the main screen, and the reminder service that starts runs. */
    void saveItem(Activity main, Intent editorIntent, Activity editor) throws Exception {
        editor.findViewById(R.id.button_save).performClick();
        handBack(main, editorIntent, editor);
        runReminderService();
    }

    /** The editor's result reaches the main screen as Android hands it back. */
    void handBack(Activity main, Intent editorIntent, Activity editor) throws Exception {
        Screens.handBack(main, editorIntent, editor);
        background.settle();
    }

    /** Runs the service the app last started, on a worker thread as IntentService does. */
    ReminderNotificationService runReminderService() throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the reminder service is started", started);
        assertEquals(ReminderNotificationService.class.getName(), started.getComponent().getClassName());
        ReminderNotificationService service =
                Robolectric.buildService(ReminderNotificationService.class, started).create().get();
        background.call(() -> {
            service.onHandleIntent(started);
            return null;
        });
        background.settle();
        return service;
    }

    /**
     * The pending alarm goes off: AlarmManager sends its broadcast and the service runs, in the
     * foreground, as a service started while the app may be in the background must.
     */
    void fireAlarm(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        shadowOf(alarmManager()).fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("in the foreground", shadowOf(runReminderService()).getLastForegroundNotification());
    }

    /** The note alarm as the app leaves it once the reminder at {@code due} is the nearest. */
    ShadowAlarmManager.ScheduledAlarm pendingNoteAlarm(int noteId, long due) {
        prefs.setNoteId(noteId);
        prefs.setNearestTime(due);
        new ReminderAlarms().scheduleNoteReminder(app);
        return onlyAlarm();
    }

    /** The task alarm as the app leaves it once the task reminder at {@code due} is the nearest. */
    ShadowAlarmManager.ScheduledAlarm pendingTaskAlarm(int taskId, long due) {
        prefs.setTaskId(taskId);
        prefs.setNearestTimeForTask(due);
        new ReminderAlarms().scheduleTaskReminder(app);
        return onlyAlarm();
    }

    AlarmManager alarmManager() {
        return (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The one reminder alarm scheduled (a later schedule with the same request code replaces it);
     * the ad engine's own alarms, set on a process's first start, are left out.
     */
    ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            Intent fires = shadowOf(alarm.operation).getSavedIntent();
            if (fires.getComponent().getClassName().endsWith(".ReminderReceiver")) alarms.add(alarm);
        }
        assertEquals("scheduled alarms", 1, alarms.size());
        return alarms.get(0);
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
    }

    /** The posted notification with this title. */
    Notification shown(String title) {
        for (Notification n : notifications()) if (title.equals(title(n))) return n;
        throw new AssertionError("no notification titled " + title + " among " + notifications().size());
    }

    static String title(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    static long at(Calendar day, int hourOfDay, int minute) {
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The first time at hourOfDay:minute on that weekday from now on. */
    static long nextWeekday(int weekday, int hourOfDay, int minute) {
        long now = System.currentTimeMillis();
        for (int d = 0; ; d++) {
            Calendar day = daysAhead(d);
            long t = at(day, hourOfDay, minute);
            if (day.get(Calendar.DAY_OF_WEEK) == weekday && t >= now) return t;
        }
    }

    static Calendar daysAhead(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return c;
    }

    Note seedNote(String title, boolean sketch, String reminderTimes) throws Exception {
        return seedNote(title, sketch, reminderTimes, false);
    }

    /** A note as the editors store it; reminderTimes is the '#'-joined list, weekly repeats it. */
    Note seedNote(String title, boolean sketch, String reminderTimes, boolean weekly) throws Exception {
        Note note = new Note();
        note.setCategory(title);
        note.setRingtone(title + " today");
        note.setPriority(0xffffffff);
        note.setCreatedTime(saved++);
        if (sketch) {
            note.setPinned(true);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(15, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            note.setImage(png.toByteArray());
        }
        if (reminderTimes != null) {
            note.setArchived(true);
            note.setColor(reminderTimes);
            note.setModifiedTime(Long.parseLong(reminderTimes.split("#")[0]));
            note.setSynced(weekly);
            note.setLocked(weekly);
        }
        NoteRepository repository = new NoteRepository(app);
        note.setId(background.call(() -> repository.getDatabase().getNoteDao().insertNote(note).intValue()));
        return note;
    }

    Task seedTask(String title, String reminderTimes, String... items) throws Exception {
        Task task = new Task();
        task.setDetails(title);
        task.setPriority(0xffffffff);
        task.setStartTime(System.currentTimeMillis());
        task.setLocation("");
        if (reminderTimes != null) {
            task.setArchived(true);
            task.setTitle(reminderTimes);
            task.setEndTime(Long.parseLong(reminderTimes.split("#")[0]));
        }
        if (items.length > 0) task.setOtherList(new ArrayList<>(Arrays.asList(items)));
        List<String> ticks = new ArrayList<>();
        for (String ignored : items) ticks.add("false");
        task.setAttachments(ticks);
        TaskRepository repository = new TaskRepository(app);
        task.setId(background.call(() -> repository.getDatabase().getTaskDao().insertTask(task).intValue()));
        return task;
    }

    Note storedNote(int id) throws Exception {
        return background.call(() -> new NoteRepository(app).getNoteById(id));
    }

    Task storedTask(int id) throws Exception {
        return background.call(() -> new TaskRepository(app).getTaskById(id));
    }
}
