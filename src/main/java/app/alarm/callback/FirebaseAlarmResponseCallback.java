/*
 * Final step of the alarm chain: takes the string the fetcher returns and hands it to
 * FirebaseAlarmReceiver.handleResponse, with the owning handler's receiver and context.
 */
package app.alarm.callback;

import app.receiver.FirebaseAlarmReceiver;

import app.config.InhouseAdFetcher;

/**
 * Only forwards alarm-response payloads to {@link FirebaseAlarmReceiver} for handling.
 */
public class FirebaseAlarmResponseCallback implements InhouseAdFetcher.TaskListLiveData6 {

    public final FirebaseAlarmRequestHandler handler;

    public FirebaseAlarmResponseCallback(FirebaseAlarmRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String response) {
        // A null result is dropped, so handleResponse never receives null.
        if (response != null) {
            FirebaseAlarmReceiver.handleResponse(handler.receiver, handler.context, response);
        }
    }
}
