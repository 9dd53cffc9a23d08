/*
 * Maps one JSON configuration object onto public fields through Gson: each @SerializedName gives
 * the JSON key, and @Expose marks the field for Gson instances that only handle annotated fields.
 * Almost every scalar, including flags, counts, dates and colors, is kept as a raw String, so
 * parsing and defaults are left to whatever reads the object. Four array keys become lists of
 * AdProvider, PromoConfig, LaunchConfig and BillingItem. The class has no methods or checks, and a
 * key missing from the JSON leaves its String field null.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.ads.AdProvider;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {

    /**
     * Held as text rather than boolean, so a reader must compare strings, and a missing key gives
     * null, not false.
     */
    @Expose
    @SerializedName("ads_status")
    public String adsStatus;

    @Expose
    @SerializedName("app_id")
    public String appId;

    @Expose
    @SerializedName("provider_id")
    public String providerId;

    @Expose
    @SerializedName("show_ad_on_exit_prompt")
    public String showAdOnExitPrompt;

    @Expose
    @SerializedName("show_native_ad_on_exit_prompt")
    public String showNativeAdOnExitPrompt;

    @Expose
    @SerializedName("start_date")
    public String startDate;

    /**
     * The keys etc1 to etc5 map one to one onto these fields, and nothing in this class gives them
     * a meaning.
     */
    @Expose
    @SerializedName("etc1")
    public String etc1;

    @Expose
    @SerializedName("etc2")
    public String etc2;

    @Expose
    @SerializedName("etc3")
    public String etc3;

    @Expose
    @SerializedName("etc4")
    public String etc4;

    @Expose
    @SerializedName("etc5")
    public String etc5;



    @Expose
    @SerializedName("ad_id")
    public String adId;

    @Expose
    @SerializedName("call_native")
    public String callNative;


    @Expose
    @SerializedName("rateapptext")
    public String rateAppText;

    @Expose
    @SerializedName("rateurl")
    public String rateUrl;

    @Expose
    @SerializedName("updatetype")
    public String updateType;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("appurl")
    public String appUrl;

    @Expose
    @SerializedName("prompttext")
    public String promptText;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("moreurl")
    public String moreUrl;

    @Expose
    @SerializedName("sharetext")
    public String shareText;

    @Expose
    @SerializedName("shareurl")
    public String shareUrl;

    @Expose
    @SerializedName("version")
    public String version;

    /**
     * Each ad format has its own AdMob unit ID key, and each field is null when its key is absent.
     */
    @Expose
    @SerializedName("admob_banner_id")
    public String admobBannerId;

    @Expose
    @SerializedName("exit")
    public String exit;

    @Expose
    @SerializedName("admob_bannerlarge_id")
    public String admobBannerLargeId;

    @Expose
    @SerializedName("admob_bannerrect_id")
    public String admobBannerRectId;

    @Expose
    @SerializedName("admob_full_id")
    public String admobFullId;

    @Expose
    @SerializedName("admob_native_medium_id")
    public String admobNativeMediumId;

    @Expose
    @SerializedName("admob_native_large_id")
    public String admobNativeLargeId;

    @Expose
    @SerializedName("ourapp")
    public String ourApp;

    @Expose
    @SerializedName("websitelink")
    public String websiteLink;

    @Expose
    @SerializedName("headertext")
    public String headerText;

    @Expose
    @SerializedName("ppolicy")
    public String privacyPolicy;

    /**
     * Gson matches keys exactly, so the JSON must spell this key as nevigation for the field to be
     * filled.
     */
    @Expose
    @SerializedName("nevigation")
    public String navigation;

    @Expose
    @SerializedName("tandc")
    public String termsAndConditions;

    @Expose
    @SerializedName("faq")
    public String faq;

    @Expose
    @SerializedName("facebook")
    public String facebook;

    @Expose
    @SerializedName("instagram")
    public String instagram;

    @Expose
    @SerializedName("twitter")
    public String twitter;

    /**
     * Colors arrive as plain strings, and turning them into color values is left to the reader.
     */
    @Expose
    @SerializedName("bgcolor")
    public String bgColor;

    @Expose
    @SerializedName("textcolor")
    public String textColor;

    @Expose
    @SerializedName("src")
    public String src;


    /**
     * Gson builds the object through its no-argument constructor, so these initializers run first;
     * when the key is missing, the list stays empty instead of null.
     */
    @Expose
    @SerializedName("providers")
    public List<AdProvider> providers = new ArrayList<>();

    @Expose
    @SerializedName("counts")
    public ArrayList<PromoConfig> counts = new ArrayList<>();

    @Expose
    @SerializedName("launch_counts")
    public ArrayList<LaunchConfig> launchCounts = new ArrayList<>();

    /**
     * The elements are BillingItem, the same type BillingStore holds, so the parsed list matches
     * the type setProducts takes.
     */
    @Expose
    @SerializedName("billing")
    public ArrayList<BillingItem> billing = new ArrayList<>();


    @Expose
    @SerializedName("full")
    public String full;

    @Expose
    @SerializedName("removeads")
    public String removeAds;

    @Expose
    @SerializedName("rate")
    public String rate;

    /**
     * Each launch_ key is separate from the unprefixed key of the same name above and is read on
     * its own.
     */
    @Expose
    @SerializedName("launch_full")
    public String launchFull;

    @Expose
    @SerializedName("launch_removeads")
    public String launchRemoveAds;

    @Expose
    @SerializedName("launch_rate")
    public String launchRate;

    @Expose
    @SerializedName("launch_exit")
    public String launchExit;

    @Expose
    @SerializedName("clicklink")
    public String clickLink;

    @Expose
    @SerializedName("type")
    public String type;

}
