/*
 * Last step of the topic alarm chain: forwards the fetched string, with the handler's receiver and
 * context, to TopicAlarmReceiver.handleResponse.
 */
package app.alarm.callback;

import app.receiver.TopicAlarmReceiver;

import app.config.InhouseAdFetcher;

/**
 * Only forwards topic-alarm response payloads to {@link TopicAlarmReceiver} for handling.
 */
public class TopicAlarmResponseCallback implements InhouseAdFetcher.TaskListLiveData6 {

    public final TopicAlarmRequestHandler handler;

    public TopicAlarmResponseCallback(TopicAlarmRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResponse(String response) {
        // A null result is discarded instead of being forwarded.
        if (response != null) {
            TopicAlarmReceiver.handleResponse(handler.receiver, handler.context, response);
        }
    }
}
