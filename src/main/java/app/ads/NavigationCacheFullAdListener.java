/*
 * Handles the navigation full ad loaded into the cache. Opening and closing only print a line. A
 * failure moves the shared AdCache position forward and calls AdHandler.loadNavigationCacheFullAds
 * again with the same handler, activity and cache.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.FullAdListener;

public class NavigationCacheFullAdListener implements FullAdListener {


    public final AdHandler adHandler;
    public final AdCache adCache;
    public final Activity context;

    public NavigationCacheFullAdListener(AdHandler adHandler, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdOpened() {
        System.out.println("BBB AHandler.onFullAdLoaded");
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 0 becomes 1 and is stored before the reload. The log after the call
        // reports 1, and this listener sets no upper limit.
        int mPosition = adCache.getPosition() + 1;
        adCache.setPosition(mPosition);
        AdHandler.loadNavigationCacheFullAds(adHandler, context, adCache);
        Log.d("AHandler", "BBB NewEngine loadNavigationCacheFullAds onAdFailed " + mPosition + " " + provider + " msg " + msg);
    }

    @Override
    public void onAdClosed() {
        System.out.println("BBB AHandler.onFullAdClosed");
    }


}
