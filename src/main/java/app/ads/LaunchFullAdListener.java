/*
 * Handles the full ad on launch. Each failure moves the shared AdCache position forward and either
 * retries AdHandler.loadFullAdsOnLaunch or, once the position reaches the size of
 * AdSettings.adList82, calls AdHandler.showFullAds. Closing the ad also goes to showFullAds, with
 * the same OnCloseListener.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.config.AdSettings;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.FullAdListener;
import app.ads.listener.OnCloseListener;

public class LaunchFullAdListener implements FullAdListener {


    public final AdHandler adHandler;
    public final AdCache adCache;
    public final Activity context;
    public final OnCloseListener listener;

    public LaunchFullAdListener(AdHandler adHandler, AdCache adCache, Activity context, OnCloseListener listener) {
        this.adHandler = adHandler;
        this.adCache = adCache;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onAdOpened() {
        System.out.println("NewEngine loadFullAdsOnLaunch onFullAdLoaded");
    }

    @Override
    public void onAdFailed(AdType adpProvider, String msg) {
        int mPosition = adCache.getPosition();
        // This log reports the position that failed, read before the increment, together with the
        // list size.
        Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onAdFailed " + mPosition + " " + adpProvider + " msg " + msg +
                "   " + AdSettings.adList82.size());
        mPosition++;
        adCache.setPosition(mPosition);
        // Example: with an adList82 of size 4 and a position of 3, the new value 4 reaches the
        // size, so showFullAds runs. A value of 2 would instead trigger another launch load.
        if (mPosition >= AdSettings.adList82.size()) {
            AdHandler.showFullAds(adHandler, context, listener);
        } else {
            AdHandler.loadFullAdsOnLaunch(adHandler, context, adCache, listener);
        }
    }

    @Override
    public void onAdClosed() {
        Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onAdClosed. ");
        // This is the same call as the exhausted-list branch, so a closed ad and a list with
        // nothing loaded continue the same way.
        AdHandler.showFullAds(adHandler, context, listener);
    }


}
