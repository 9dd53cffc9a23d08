/*
 * Request body that reports the referrer string passed by the caller, together with the device
 * details shared by the other request classes. The constructor stores referrer exactly as given,
 * reads the remaining values from DeviceInfo and DeviceIdentity, and leaves appId to its
 * initializer.
 */
package app.network.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.config.AppConfig2;
import app.device.DeviceIdentity;
import app.network.device.DeviceInfo;

public class ReferrerRequest {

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
     * The caller's value, with no checks or trimming; a null referrer stays null.
     */
    @SerializedName("referrer")
    public String referrer;
    @SerializedName("unique_id")
    public String uniqueId;

    public ReferrerRequest(Context context, String referrer) {


        this.country = DeviceInfo.getCountry(context);
        this.screen = DeviceInfo.getScreen(context);
        this.launchCount = DeviceInfo.getLaunchCount();
        this.version = DeviceInfo.getVersion(context);
        this.osVersion = DeviceInfo.getOsVersion(context);
        this.deviceVersion = DeviceInfo.getDeviceVersion(context);
        this.referrer = referrer;
        // Only the unique id is read from DeviceIdentity here; unlike IdentityRequest, no identity
        // value is sent.
        this.uniqueId= new DeviceIdentity(context).getUniqueId();
    }


}
