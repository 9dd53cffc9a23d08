// Stand-in for com.google.android.gms.ads.AdSize, because the Google Mobile Ads SDK is not served
// by the Maven registry. Sizes are in dp; the adaptive banner is the given width by 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed at 50 dp, where the SDK derives the height from the width and screen.
        return new AdSize(width, 50);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
