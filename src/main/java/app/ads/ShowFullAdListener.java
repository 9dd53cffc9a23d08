/*
 * Handles a full ad shown from the cache. Opening and closing only log. A failure advances the
 * shared AdCache position by one and calls AdHandler.showCacheFullAds to try again at the new
 * position.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.FullAdListener;

public class ShowFullAdListener implements FullAdListener {

    public final AdHandler adHandler;
    public final AdCache adCache;
    public final Activity context;

    public ShowFullAdListener(AdHandler adHandler, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdOpened() {
        Log.d("AHandler", "NewEngine  showFullAds onFullAdLoaded");
    }

    @Override
    public void onAdFailed(AdType provider3, String msg) {
        int position = adCache.getPosition() + 1;
        adCache.setPosition(position);
        AdHandler.showCacheFullAds(adHandler, context, adCache);

        // This log reads the position back from the cache after showCacheFullAds returns, rather
        // than using the local value. provider3 must be non-null because name() is called on it.
        Log.d("AHandler", "NewEngine  showFullAds onFullAdFailed " + (adCache.getPosition()) + " " + provider3.name() + " msg " + msg);
    }


    @Override
    public void onAdClosed() {
        Log.d("AHandler", "NewEngine  showFullAds onFullAdClosed");
    }
}
