/*
 * Request body that Gson writes under the JSON keys given in each SerializedName. It carries the
 * app id, country, screen, launch count, app and OS versions, and a unique device id. The
 * constructor fills every field except appId from DeviceInfo and DeviceIdentity, using the given
 * Context.
 */
package app.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.config.AppConfig2;
import app.device.DeviceIdentity;
import app.network.device.DeviceInfo;

/**
 * POJO (Plain Old Java Object) class used for setting our request parameters.
 */
public class AppStartRequest {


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
    @SerializedName("unique_id")
    public String uniqueId;

    public AppStartRequest(Context context) {



        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        // Unlike the other DeviceInfo calls, launch count needs no Context.
        this.launchCount = DeviceInfo.getLaunchCount();
        this.version = DeviceInfo.getVersion(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.uniqueId= new DeviceIdentity(context).getUniqueId();

    }


}
