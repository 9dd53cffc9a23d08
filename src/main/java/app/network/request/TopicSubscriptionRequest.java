/*
 * Request body that subscribes to topics. It sends each topic name as a TopicItem object inside
 * app_topics, alongside the usual device details. The constructor reads device values from
 * DeviceInfo and DeviceIdentity first, then wraps each string in the given list.
 */
package app.network.request;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import app.config.AppConfig2;
import app.device.DeviceIdentity;
import app.network.device.DeviceInfo;

public class TopicSubscriptionRequest {


    /**
     * Expose matters only if Gson is built with excludeFieldsWithoutExposeAnnotation; in that case
     * this would be the only field serialized.
     */
    @Expose
    @SerializedName("app_topics")
    public ArrayList<TopicItem> topics = new ArrayList<TopicItem>();
    @SerializedName("app_id")
    public String appId = AppConfig2.APP_ID;
    @SerializedName("country")
    public String country;
    @SerializedName("screen")
    public String screen;
    @SerializedName("launchcount")
    public String launchCount;
    @SerializedName("version")
    public String version;
    @SerializedName("osversion")
    public String osVersion;
    @SerializedName("dversion")
    public String deviceVersion;
    @SerializedName("unique_id")
    public String uniqueId;

    public TopicSubscriptionRequest(Context context, ArrayList<String> topicList) {
        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.version = DeviceInfo.getVersion(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.deviceVersion = DeviceInfo.getDeviceVersion(context);
        this.uniqueId= new DeviceIdentity(context).getUniqueId();
        // Topics keep the list's order and duplicates, for example ["news","sports"] becomes
        // [{"topicName":"news"},{"topicName":"sports"}]. An empty list leaves app_topics empty,
        // and a null list throws after the device fields are set.
        for (int i=0;i<topicList.size();i++)
        {
            TopicItem topicItem = new TopicItem(topicList.get(i));
            topics.add(topicItem);
        }
    }


}
