/*
 * Turns raw reply text from HttpTransport into callbacks or app state. Every parse uses a fresh
 * Gson and catches RuntimeException, so a malformed reply is logged instead of thrown.
 * parseResponse always posts its callback to the main looper, while fetch calls back on the
 * caller's thread. handleMasterResponse is the one method that writes shared state: the stored
 * primary value, the static AdSettings lists and fields, BillingStore and ConfigHolder.
 */
package app.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.AppLog;
import app.ads.AdProvider;
import app.ads.EnginePreferences;
import app.network.response.DataResponse;

/**
 * Reads the ad server's replies: the in-house creative (AdItem), the version and master replies
 * (ConfigResponse into AdSettings, BillingStore and ConfigHolder), the push-token and referrer
 * acknowledgements, and the notification pull ({"data": ...}).
 */
public class InhouseAdFetcher {

    /** Gets the parsed creative, on the main thread (it builds views). */
    public interface AdFetchCallback {
        void onAdFetched(AdItem ad);
    }

    /** The version reply has been read. */
    public interface Callback {
        void onComplete();
    }

    /** Gets the "data" of a notification reply. */
    public interface TaskListLiveData6 {
        void onResponse(String response);
    }

    /** A reply that is not an AdItem gives an empty one, which the callbacks treat as no ad. */
    public void parseResponse(Context context, String response, AdFetchCallback callback) {
        AdItem item = null;
        try {
            item = new Gson().fromJson(response, AdItem.class);
        } catch (RuntimeException e) {
            AppLog.print("inhouse response not read " + e);
        }
        // Gson returns null for empty input, and a parse failure also leaves item null; both
        // become a blank AdItem, so the callback never receives null.
        final AdItem ad = item != null ? item : new AdItem();
        // Posted even when already on the main thread, so the callback runs after parseResponse
        // has returned.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFetched(ad));
    }

    /** The master config is asked for whatever the version reply says. */
    public void checkVersion(Context context, String response, Callback callback) {
        AppLog.print("version reply " + response);
        callback.onComplete();
    }

    /**
     * Fills the settings from a master config. Element i of adsresponse gives the providers of the
     * i-th ad list of AdSettings (adList12 .. adList140); the first element also gives the exit
     * prompt flag, the banner position (etc1: "1" footer, else header, into text209), the
     * navigation ad interval ("nevigation", into text71), the count triggers and the billing
     * products. A config that can't be read, or has
     * no adsresponse, changes nothing; one that can is kept as the primary value for offline starts.
     */
    public void handleMasterResponse(Context context, String response) {
        ConfigResponse config;
        try {
            config = new Gson().fromJson(response, ConfigResponse.class);
        } catch (RuntimeException e) {
            AppLog.print("master response not read " + e);
            return;
        }
        // Checked before anything is saved, so only a config with at least one ad list replaces
        // the stored primary value.
        if (config == null || config.adsList == null || config.adsList.isEmpty()) return;
        // The raw text is stored, not the parsed object, so a later start can parse it again the
        // same way.
        new EnginePreferences(context).setPrimaryValue(response);
        AdSettings.debugInfo = config.status + " " + config.message;
        // Order matters: element i of adsList fills the i-th list added here, so inserting a list
        // would shift every later mapping.
        List<List<AdProvider>> lists = new ArrayList<>();
        lists.add(AdSettings.adList12);
        lists.add(AdSettings.adList26);
        lists.add(AdSettings.adList40);
        lists.add(AdSettings.adList54);
        lists.add(AdSettings.adList68);
        lists.add(AdSettings.adList82);
        lists.add(AdSettings.adList96);
        lists.add(AdSettings.adList112);
        lists.add(AdSettings.adList126);
        lists.add(AdSettings.adList140);
        // Bounded by both sizes. With 3 elements in adsList, only adList12, adList26 and adList40
        // are cleared and refilled, and adList54 onward keep their previous providers.
        for (int i = 0; i < lists.size() && i < config.adsList.size(); i++) {
            // Cleared even when the element has no providers, so a null providers field leaves
            // that list empty.
            lists.get(i).clear();
            if (config.adsList.get(i).providers != null) lists.get(i).addAll(config.adsList.get(i).providers);
        }
        // Index 0 exists because an empty adsList returned above.
        AppConfig first = config.adsList.get(0);
        // Always overwritten, whereas the fields below keep their previous values when the config
        // omits them.
        AdSettings.exitAdsEnabled = first.showAdOnExitPrompt;
        if (first.etc1 != null) AdSettings.text209 = first.etc1;
        if (first.navigation != null) AdSettings.text71 = first.navigation;
        if (first.email != null) AdSettings.email = first.email;
        if (first.counts != null) AdSettings.promoList237 = first.counts;
        if (first.launchCounts != null) AdSettings.launchList242 = first.launchCounts;
        if (first.billing != null) BillingStore.getInstance().setProducts(first.billing);
        // Handed over as a new ArrayList built from the parsed list.
        if (config.moreFeatures != null) ConfigHolder.getInstance().setItems(new ArrayList<>(config.moreFeatures));
    }

    public void handleGcmResponse(Context context, String response) {
        AppLog.print("response GCM OK " + response);
        // The body is only logged; reaching this method sets the enabled flag whatever the reply
        // contains.
        new EnginePreferences(context).setEnabled(true);
    }

    public void handleReferralResponse(Context context, String response) {
        AppLog.print("response referral OK " + response);
        // As with the push token, the referrer is marked sent without reading the reply text.
        new EnginePreferences(context).setReferrerSent(true);
    }

    /** Passes on the reply's "data"; a reply without it gives null. */
    public void fetch(String response, TaskListLiveData6 callback) {
        DataResponse data = null;
        try {
            data = new Gson().fromJson(response, DataResponse.class);
        } catch (RuntimeException e) {
            AppLog.print("notification response not read " + e);
        }
        // The callback runs exactly once, synchronously, and gets null on a parse failure or an
        // empty reply.
        callback.onResponse(data != null ? data.data : null);
    }
}
