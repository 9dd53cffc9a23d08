// Stand-in for com.google.android.gms.ads.AdView, because the Google Mobile Ads SDK is not served
// by the Maven registry and ad serving is a network service this machine can't have.
// It is an empty FrameLayout: loadAd() fetches nothing and reports "no fill" to the listener on
// the main thread, as a device without an ad answer would, so the app's ad waterfall moves on.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    /** The SDK's error code for a request that returned no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The adRequest argument is never read, unlike the real view, which sends its contents with
     * the ad request it makes.
     */
    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = adListener;
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
                }
            }
        });
    }
}
