/*
 * Gson target for the main config reply. The list and object fields start non-null, so when the
 * JSON omits them callers get empty defaults instead of null, while status, message and updateKey
 * stay null when missing.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigResponse {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("adsresponse")
    @Expose
    public List<AppConfig> adsList=new ArrayList<>();

    @SerializedName("gameservice")
    @Expose
    public LinkItem gameService=new LinkItem();

    @SerializedName("cp")
    @Expose
    public Campaign cpInfo=new Campaign();

    @SerializedName("update_key")
    @Expose
    public String updateKey;

    @SerializedName("more_feature")
    @Expose
    public List<Object> moreFeatures=new ArrayList<>();
}
