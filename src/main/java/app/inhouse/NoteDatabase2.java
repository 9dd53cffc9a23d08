/*
 * Singleton that posts an "inhouse" request, parses the reply and keeps a usable creative in a map
 * keyed by ad id. The map is the only state that loadAd and take share. Both use it on the main
 * thread, since HttpTransport and parseResponse deliver there. A creative is usable when it is
 * html with non-empty markup, or when it has a non-empty campType and src.
 */
package app.inhouse;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

import ads.AdType;
import app.ads.listener.FullAdListener;
import app.ads.response.ResponseListener;
import app.config.AdItem;
import app.config.DeviceInfo;
import app.config.InhouseAdFetcher;
import app.network.HttpTransport;

/**
 * Loads in-house full-screen creatives and keeps each by its ad id until InHouseAdPresenter shows
 * it. A load reports onAdOpened when the creative is ready, onAdFailed otherwise.
 */
public class NoteDatabase2 {
    public static final NoteDatabase2 instance = new NoteDatabase2();

    public static NoteDatabase2 getInstance() {
        return instance;
    }

    public final Map<String, AdItem> loaded = new HashMap<>();

    public void loadAd(String adId, Activity activity, FullAdListener listener) {
        HttpTransport.post(activity, "inhouse", new DeviceInfo(activity, "full"), new ResponseListener() {
            @Override
            public void onResponse(Object response, int responseCode, boolean isCached) {
                new InhouseAdFetcher().parseResponse(activity, response.toString(), ad -> {
                    // Example: campType "banner" with a src passes as an image, and campType
                    // "html" with empty markup but a src also passes, through the image check.
                    boolean html = "html".equalsIgnoreCase(ad.campType) && ad.html != null && !ad.html.isEmpty();
                    boolean image = ad.campType != null && !ad.campType.isEmpty() && ad.src != null && !ad.src.isEmpty();
                    if (html || image) {
                        // String.valueOf turns a null adId into "null", so null ids share one
                        // slot, and a later load for the same id replaces the earlier creative.
                        loaded.put(String.valueOf(adId), ad);
                        listener.onAdOpened();
                    } else {
                        listener.onAdFailed(AdType.FULL_ADS_INHOUSE, "Inhouse full ad empty");
                    }
                });
            }

            @Override
            public void onError(String error, int responseCode) {
                // A missing server URL, a non-2xx status and an exception in the transport all
                // arrive here, each with its error text.
                listener.onAdFailed(AdType.FULL_ADS_INHOUSE, error);
            }
        });
    }

    /** The loaded creative of adId, removed from the store; null when none. */
    public AdItem take(String adId) {
        return loaded.remove(String.valueOf(adId));
    }
}
