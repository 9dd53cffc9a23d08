/*
 * Handles callbacks for the exit full ad loaded into the cache. Opening and closing only write log
 * lines. A failure moves the shared AdCache position forward and calls
 * AdHandler.loadExitCacheFullAds again with the same handler, activity and cache.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.FullAdListener;

public class ExitCacheFullAdListener implements FullAdListener {


    public final AdHandler adHandler;
    public final AdCache adCache;
    public final Activity context;

    public ExitCacheFullAdListener(AdHandler adHandler, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdOpened() {
        System.out.println("NewEngine loadExitCacheFullAds.onFullAdLoaded");
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 0 becomes 1, and the cache is updated before the reload. The log line
        // comes after the reload call and reports the new value.
        int mPosition = adCache.getPosition() + 1;
        adCache.setPosition(mPosition);
        AdHandler.loadExitCacheFullAds(adHandler, context, adCache);
        Log.d("AHandler", "NewEngine loadExitCacheFullAds onAdFailed " + mPosition + " " + provider + " msg " + msg);
    }

    @Override
    public void onAdClosed() {
        Log.d("AHandler", "NewEngine loadExitCacheFullAds onClosedFullAds  >>>>> 003");
    }

}
