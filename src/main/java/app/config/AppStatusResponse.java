/*
 * Gson target for a status reply holding a general status, an app status and a message, each null
 * when its key is absent.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppStatusResponse {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("app_status")
    @Expose
    public String appStatus;

    @SerializedName("message")
    @Expose
    public String message;
}
