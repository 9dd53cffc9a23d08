/*
 * One topic name, written as a JSON object with the key topicName; used for each element of the
 * app_topics list.
 */
package app.network.request;

import com.google.gson.annotations.SerializedName;

public class TopicItem {

    @SerializedName("topicName")
    public String topicName;

    public TopicItem(String topicName) {
        this.topicName = topicName;
    }


}
