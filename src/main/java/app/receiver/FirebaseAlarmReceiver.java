/*
 * Runs a daily server check. schedule sets inexact repeating alarms for this receiver and
 * TopicAlarmReceiver, and each alarm posts an identity request to its endpoint through
 * HttpTransport. The request handler then passes the reply text to showNotification. Both
 * receivers post into one channel under one notification id, so a newer reply replaces the one on
 * screen.
 */
package app.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralrovo.notesreminder.R;

import app.alarm.callback.FirebaseAlarmRequestHandler;
import app.network.HttpTransport;
import app.network.request.IdentityRequest;

/**
 * On its alarm, asks the server for this install's notification and shows the reply's text.
 */
public class FirebaseAlarmReceiver extends BroadcastReceiver {
    /**
     * Also the source of the notification id through hashCode, so both receivers' notifications
     * share one slot.
     */
    public static final String CHANNEL_ID = "engine_notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Builds an IdentityRequest from the context and gives the reply to a handler that holds
        // this receiver and context.
        HttpTransport.post(context, "notification", new IdentityRequest(context), new FirebaseAlarmRequestHandler(this, context));
    }

    /** Daily alarms for this receiver and for TopicAlarmReceiver. */
    public static void schedule(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Without the alarm service, nothing is scheduled and nothing is reported.
        if (manager == null) return;
        schedule(manager, context, 0, FirebaseAlarmReceiver.class);
        schedule(manager, context, 1, TopicAlarmReceiver.class);
    }

    /** Sets the alarm unless it is set already, so that a start does not put it off again. */
    private static void schedule(AlarmManager manager, Context context, int requestCode, Class<?> receiver) {
        Intent intent = new Intent(context, receiver);
        // FLAG_NO_CREATE returns the existing PendingIntent, or null, without creating one. A
        // non-null result means the alarm is already set.
        if (PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null) return;
        // RTC does not wake the device, so a due alarm waits for the next wake. The first alarm
        // comes roughly 24 hours after this call, then about once a day.
        manager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE));
    }

    public static void handleResponse(FirebaseAlarmReceiver receiver, Context context, String response) {
        showNotification(context, response);
    }

    /** A notification with the text that opens the app. */
    public static void showNotification(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An empty reply shows nothing.
        if (manager == null || text.isEmpty()) return;
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists adds no second channel, so this runs before
            // every notification.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Null when the package has no launcher activity, and the notification then has no tap
        // action.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.status_app_icon)
                .setContentTitle(appName)
                .setContentText(text)
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }
}
