/*
 * Gson target for four promo strings keyed removeads, full, rate and exit; AdSettings.promoList237
 * holds a list of them.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoConfig {
    @SerializedName("removeads")
    @Expose
    public String removeAds;
    @SerializedName("full")
    @Expose
    public String full;
    @SerializedName("rate")
    @Expose
    public String rate;
    @SerializedName("exit")
    @Expose
    public String exit;
}
