/*
 * Passes the raw result of an alarm request, as a string, to a new InhouseAdFetcher, whose
 * FirebaseAlarmResponseCallback then delivers the fetched string to FirebaseAlarmReceiver. The
 * callback reads the receiver and context stored here.
 */
package app.alarm.callback;

import android.content.Context;

import app.receiver.FirebaseAlarmReceiver;

import app.config.InhouseAdFetcher;
import app.ads.response.ResponseListener;

/**
 * Only handles raw network responses and error paths for Firebase alarm requests.
 */
public class FirebaseAlarmRequestHandler implements ResponseListener {

    /**
     * Public so FirebaseAlarmResponseCallback can read the receiver and context through its
     * handler reference.
     */
    public final FirebaseAlarmReceiver receiver;
    public final Context context;

    public FirebaseAlarmRequestHandler(FirebaseAlarmReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context  = context;
    }

    @Override
    public void onResponse(Object object, int requestCode, boolean isDataComplete) {
        InhouseAdFetcher taskList = new InhouseAdFetcher();
        // The object must not be null, because toString is called on it directly.
        taskList.fetch(object.toString(), new FirebaseAlarmResponseCallback(this));
    }

    @Override
    public void onError(String error, int requestCode) {
        // Errors are only printed; the receiver is never told.
        System.out.println("response on notification ERROR " + error);
    }
}
