/*
 * Adapts AdMob's banner callbacks to the slot's AdLoadListener. A load hands over the AdView given
 * at construction, and a failure reports ADS_ADMOB with the SDK's message so the slot's listener
 * can move on.
 */
package ads.inhouse;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import ads.AdType;
import app.ads.listener.AdLoadListener;

/**
 * Reports an AdMob banner's load to the slot listener: the AdView when loaded, else the error.
 */
public class AdMobListener extends AdListener {
    public final AdView adView;
    public final AdLoadListener listener;

    public AdMobListener(AdView adView, AdLoadListener listener) {
        this.adView = adView;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded() {
        listener.onAdLoaded(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailed(AdType.ADS_ADMOB, error.getMessage());
    }
}
