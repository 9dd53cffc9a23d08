// Stand-in for com.google.android.gms.ads.AdListener, because the Google Mobile Ads SDK is not
// served by the Maven registry. The app's AdMobListener(AdView, AdLoadListener) extends it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
