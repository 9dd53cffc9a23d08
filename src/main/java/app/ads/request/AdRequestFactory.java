/*
 * Each call returns a new AdMob request with default settings; no keywords, extras or targeting
 * are added.
 */
package app.ads.request;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the AdMob request of a banner load.
 */
public class AdRequestFactory {
    public static AdRequest createRequest() {
        return new AdRequest.Builder().build();
    }
}
