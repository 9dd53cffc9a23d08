/*
 * Tests that the two daily alarms the app schedules at launch each pull a notification from the
 * local EngineServer when they go off, and that only a reply carrying text becomes a shown
 * notification. Each test starts a fresh server with canned replies keyed by endpoint name. It
 * then launches, fires an alarm through fire, and checks both the request bodies the server
 * received and what the notification manager holds. tearDown closes the server after every test.
 */
package com.ralrovo.notesreminder.exit;

import static com.ralrovo.notesreminder.exit.ExitSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ralrovo.notesreminder.EngineServer;
import com.ralrovo.notesreminder.ServerUrlShadow;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.List;

import app.receiver.FirebaseAlarmReceiver;
import app.receiver.TopicAlarmReceiver;

/** Notifications pulled from the engine's server when the alarms the app sets at its start go off. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ServerUrlShadow.class)
public class PulledNotificationTest {
    private EngineServer server;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = new EngineServer();
        ExitSupport.newProcess(null);
        notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Lets the alarm set for this receiver go off, as the alarm service would. */
    private void fire(Class<?> receiver) throws Exception {
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // Takes the first scheduled alarm whose saved intent names the receiver class, and fails
        // unless that alarm repeats once a day.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(receiver.getName())) {
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
                // Sending the pending intent delivers the broadcast. Idling then runs the
                // receiver, and awaiting the server lets its request finish before the caller
                // asserts.
                alarm.operation.send();
                ExitSupport.idle();
                ExitSupport.awaitServer();
                return;
            }
        }
        // Reached only when no scheduled alarm targets the receiver.
        throw new AssertionError("no alarm for " + receiver.getSimpleName());
    }

    @Test
    public void theAlarmSetAtStartPullsANotificationThatShows() throws Exception {
        // The notification endpoint answers with a data field, and that text should become the
        // notification's content.
        server.replies.put("notification", "{\"data\":\"3 tasks are due today\"}");
        ExitSupport.launch();
        fire(FirebaseAlarmReceiver.class);

        assertEquals(1, server.bodies("notification").size());
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("3 tasks are due today", shadowOf(notification).getContentText().toString());
        assertEquals("Notes Reminder", shadowOf(notification).getContentTitle().toString());
        assertNotNull(notification.getSmallIcon());
        // The notification's tap target is read from its content intent, which must open the
        // splash screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.ralrovo.notesreminder.views.activity.SplashActivity", open.getComponent().getClassName());
    }

    @Test
    public void aReplyWithoutTextOrAFailedPullShowsNothingAndALaterStartKeepsTheAlarms() throws Exception {
        // The topic endpoint answers with a status but no data field, and no reply is set for the
        // notification endpoint.
        server.replies.put("topic_notification", "{\"status\":\"1\"}");
        ExitSupport.launch();
        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        // The due time is recorded before an hour passes and the process restarts. The checks
        // below then prove the second launch neither added alarms nor moved the next trigger time.
        long due = shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        ExitSupport.newProcess(null);
        ExitSupport.launch();
        assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
        assertEquals(due, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);

        fire(TopicAlarmReceiver.class);
        fire(FirebaseAlarmReceiver.class); // the server answers 404

        // Each endpoint was called exactly once, yet neither call left a notification.
        assertEquals(1, server.bodies("topic_notification").size());
        assertEquals(1, server.bodies("notification").size());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }
}
