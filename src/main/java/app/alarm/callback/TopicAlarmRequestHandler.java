/*
 * Passes the raw result of a topic alarm request, as a string, to a new InhouseAdFetcher, whose
 * TopicAlarmResponseCallback then delivers the fetched string to TopicAlarmReceiver. The callback
 * reads the receiver and context stored here.
 */
package app.alarm.callback;

import android.content.Context;

import app.receiver.TopicAlarmReceiver;

import app.config.InhouseAdFetcher;
import app.ads.response.ResponseListener;

/**
 * Only handles raw network responses and error paths for topic alarm requests.
 */
public class TopicAlarmRequestHandler implements ResponseListener {

    /**
     * Public so TopicAlarmResponseCallback can read these values through its handler.
     */
    public final TopicAlarmReceiver receiver;
    public final Context context;

    public TopicAlarmRequestHandler(TopicAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context  = context;
    }

    @Override
    public void onResponse(Object object, int requestCode, boolean isDataComplete) {
        InhouseAdFetcher taskList = new InhouseAdFetcher();
        // A null object would throw here, because toString is called directly.
        taskList.fetch(object.toString(), new TopicAlarmResponseCallback(this));
    }

    @Override
    public void onError(String error, int requestCode) {
        // Failures are only printed; the receiver gets nothing.
        System.out.println("response on notification ERROR " + error);
    }
}
