/*
 * Gson target for four launch-time strings read under snake_case keys; AdSettings keeps a list of
 * these in launchList242.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LaunchConfig {
    @SerializedName("launch_full")
    @Expose
    public String launchFull;
    @SerializedName("launch_rate")
    @Expose
    public String launchRate;
    @SerializedName("launch_exit")
    @Expose
    public String launchExit;
    @SerializedName("launch_removeads")
    @Expose
    public String launchRemoveAds;
}
