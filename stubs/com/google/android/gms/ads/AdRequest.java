// Stand-in for com.google.android.gms.ads.AdRequest, because the Google Mobile Ads SDK is not
// served by the Maven registry. The app passes it to AdView.loadAd; it is built by the app's
// AdRequestFactory.createRequest() with new AdRequest.Builder().build().
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
