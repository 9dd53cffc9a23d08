/*
 * Holds one provider entry that Gson fills from the config JSON. providerId selects the network
 * code in AdHandler.typeOf, and adId is the unit id handed to that network.
 */
package app.ads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a slot's provider list in the master config ("providers" of AppConfig, and the
 * adList fields of AdSettings): which ad network serves the slot, and the network's ad unit id.
 */
public class AdProvider {
    @Expose
    @SerializedName("provider_id")
    public String providerId;

    @Expose
    @SerializedName("ad_id")
    public String adId;
}
