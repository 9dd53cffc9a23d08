/*
 * Posts an identity request to the topic_notification endpoint when its alarm fires and shows the
 * reply through the shared notification method. Its alarm is set under request code 1 by the other
 * receiver's schedule.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.callback.TopicAlarmRequestHandler;
import app.network.HttpTransport;
import app.network.request.IdentityRequest;

/**
 * On its alarm, asks the server for the subscribed topics' notification and shows the reply's text.
 */
public class TopicAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        HttpTransport.post(context, "topic_notification", new IdentityRequest(context), new TopicAlarmRequestHandler(this, context));
    }

    public static void handleResponse(TopicAlarmReceiver receiver, Context context, String response) {
        // Uses the same channel and id, so a topic notification replaces a general one and the
        // reverse.
        FirebaseAlarmReceiver.showNotification(context, response);
    }
}
