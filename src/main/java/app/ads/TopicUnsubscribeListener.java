/*
 * Completion callback for unsubscribing one topic. It prints the topic however the task ended and
 * changes no state in RequestManager.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TopicUnsubscribeListener implements OnCompleteListener<Void> {
    public final RequestManager requestManager;
    public final String topic;

    public TopicUnsubscribeListener(RequestManager requestManager, String topic) {
        this.requestManager = requestManager;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // task.isSuccessful() is not checked, so success and failure print the same line.
        System.out.println("EngineHandler.createTopics unsubscribeTopic " + topic);

    }
}
