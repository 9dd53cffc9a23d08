/*
 * Request body pairing the supplied registration id (gcmid) with the same device details as the
 * other requests, plus the device version and two identifiers. The constructor copies gcmId
 * unchanged and reads everything else from DeviceInfo and DeviceIdentity. appId comes from
 * AppConfig2.APP_ID.
 */
package app.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.config.AppConfig2;
import app.device.DeviceIdentity;
import app.network.device.DeviceInfo;

public class GcmRegistrationRequest {


    @SerializedName("app_id")
    public String appId = AppConfig2.APP_ID;
    @SerializedName("gcmid")
    public String gcmId;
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
     * Filled from DeviceIdentity.getIdentity, which is a different getter from the one behind
     * unique_id.
     */
    @SerializedName("virtual_id")
    public String virtualId;

    @SerializedName("unique_id")
    public String uniqueId;




    public GcmRegistrationRequest(Context context, String gcmId) {

        // Prints the id to standard output each time a request is built.
        System.out.println("here is the gcm id "+gcmId);
        this.gcmId = gcmId;
        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.version = DeviceInfo.getVersion(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.deviceVersion = DeviceInfo.getDeviceVersion(context);

        // Each identifier is read through its own new DeviceIdentity built on the same Context;
        // virtual_id and unique_id come from different getters.
        this.virtualId= new DeviceIdentity(context).getIdentity();
        this.uniqueId= new DeviceIdentity(context).getUniqueId();
    }


}
