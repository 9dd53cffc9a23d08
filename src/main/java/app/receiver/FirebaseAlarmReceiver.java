package app.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.alarm.callback.FirebaseAlarmRequestHandler;
import app.network.HttpTransport;
import app.network.request.IdentityRequest;

/**
 * On its alarm, asks the server for this install's notification and shows the reply's text.
 */
public class FirebaseAlarmReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "engine_notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        HttpTransport.post(context, "notification", new IdentityRequest(context), new FirebaseAlarmRequestHandler(this, context));
    }

    public static void handleResponse(FirebaseAlarmReceiver receiver, Context context, String response) {
        showNotification(context, response);
    }

    /** A notification with the text that opens the app. */
    public static void showNotification(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || text.isEmpty()) return;
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText(text)
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(CHANNEL_ID.hashCode(), builder.build());
    }
}
