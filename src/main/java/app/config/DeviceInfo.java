/*
 * Builds a request body of device and app facts. The constructor fills each field once from
 * DeviceUtils, so the values are a snapshot taken at construction; appId comes from
 * AppConfig2.APP_ID and type is the caller's label. No field carries @Expose, so a Gson set to
 * serialize only exposed fields would omit them all.
 */
package app.config;

import android.content.Context;

import app.utils.DeviceUtils;

import com.google.gson.annotations.SerializedName;

public class DeviceInfo {
    @SerializedName("app_id")
    public String appId= AppConfig2.APP_ID;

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

    @SerializedName("type")
    public String type;

    public DeviceInfo(Context ctx,String type0){
        this.country= DeviceUtils.getCountry(ctx);
        this.screen= DeviceUtils.getScreen(ctx);
        this.launchCount= DeviceUtils.getLaunchCount();
        this.version= DeviceUtils.getVersion(ctx);
        this.osVersion= DeviceUtils.getOsVersion(ctx);
        this.type=type0;
    }
}
