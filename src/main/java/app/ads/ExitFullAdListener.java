/*
 * Handles the full ad shown on exit. A failure advances the shared AdCache position and either
 * retries AdHandler.loadFullAdsOnExit or, once the position reaches the size of
 * AdSettings.adList96, calls AdHandler.showFullAds. Closing the ad also leads to showFullAds, so
 * the same exitListener is passed on by both paths.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.config.AdSettings;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.FullAdListener;
import app.ads.listener.OnCloseListener;

public class ExitFullAdListener implements FullAdListener {


    public final AdHandler adHandler;
    public final AdCache adCache;
    public final Activity context;
    public final OnCloseListener exitListener;

    public ExitFullAdListener(AdHandler adHandler, AdCache adCache, Activity context, OnCloseListener exitListener) {
        this.adHandler = adHandler;
        this.adCache = adCache;
        this.context = context;
        this.exitListener = exitListener;
    }


    @Override
    public void onAdOpened() {
        Log.d("AHandler", "Hello showFullAdsOnExit fullads checked 002");
    }

    @Override
    public void onAdFailed(AdType adpProvider, String msg) {
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler", "NewEngine loadFullAdsOnExit onAdFailed " + mPosition + " " + adpProvider + " msg " + msg);
        adCache.setPosition(mPosition);
        // Example: with an adList96 of size 3 and a position of 2, mPosition becomes 3. Since 3 is
        // not below 3, showFullAds runs instead of another load.
        if (mPosition < AdSettings.adList96.size()) {
            AdHandler.loadFullAdsOnExit(adHandler, context, adCache, exitListener);
        } else {
            AdHandler.showFullAds(adHandler, context, exitListener);
        }
    }

    @Override
    public void onAdClosed() {
        Log.d("AHandler", "Hello showFullAdsOnExit fullads checked 004");
        // This is the same call as the branch for an exhausted list, so a closed ad and a list
        // with nothing loaded continue the same way.
        AdHandler.showFullAds(adHandler, context, exitListener);
    }


}
