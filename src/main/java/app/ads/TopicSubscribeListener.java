/*
 * Tracks completion of one topic subscription for RequestManager. Each successful task adds its
 * topic to the manager's subscribed collection. When that collection reaches the size of the topic
 * list, the collection is saved, and preferences record both that topics are subscribed and the
 * topic data. A failure is only logged and adds nothing, so it keeps the sizes apart.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class TopicSubscribeListener implements OnCompleteListener<Void> {
    public final RequestManager requestManager;
    public final String topic;

    public TopicSubscribeListener(RequestManager requestManager, String topic) {
        this.requestManager = requestManager;
        this.topic = topic;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            RequestManager.getSubscribedTopics(requestManager).add(topic);
            // Every topic is subscribed once both collections have the same size
            if (RequestManager.getTopics(requestManager).size() == RequestManager.getSubscribedTopics(requestManager).size()) {
                System.out.println("task successfull for all topics");
                // The save and both preference writes run only on the success that makes the sizes
                // equal. For example, with three topics this happens on the third success.
                RequestManager.saveSubscribedTopics(requestManager, RequestManager.getSubscribedTopics(requestManager));
                RequestManager.getPreferences(requestManager).setTopicsSubscribed(true);
                RequestManager.getPreferences(requestManager).setTopicData(RequestManager.getTopicData(requestManager));
            }
            System.out.println("Subscribed to " + topic + " topic");
        } else {
            System.out.println("Failed to subscribe to " + topic + " topic");
        }
    }
}
