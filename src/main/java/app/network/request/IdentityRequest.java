/*
 * Request body sending the device's identity value together with country, screen, launch count,
 * app, OS and device versions, and the unique id. appId comes from AppConfig2.APP_ID. The
 * constructor takes only a Context and gathers every other value from DeviceInfo and
 * DeviceIdentity.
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
public class IdentityRequest {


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
    /**
     * Sent under the key identity, and filled from the same getter that GcmRegistrationRequest
     * uses for virtual_id.
     */
    @SerializedName("identity")
    public String identity;

    @SerializedName("unique_id")
    public String uniqueId;




    public IdentityRequest(Context context) {
        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.version = DeviceInfo.getVersion(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.deviceVersion = DeviceInfo.getDeviceVersion(context);
        // Two separate DeviceIdentity instances are created; identity and unique_id come from
        // different getters.
        this.identity = new DeviceIdentity(context).getIdentity();
        this.uniqueId= new DeviceIdentity(context).getUniqueId();

    }


}
