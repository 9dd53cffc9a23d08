/*
 * Handles the launch full ad loaded into the cache. When it opens, the caller's AdStartListener is
 * told that the ad started, if one was given. A failure advances the shared AdCache position and
 * calls AdHandler.loadLaunchCacheFullAds with the same listener, so a later success can still
 * notify it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdStartListener;
import app.ads.listener.FullAdListener;

public class LaunchCacheFullAdListener implements FullAdListener {


    public final AdHandler adHandler;
    public final AdStartListener listener;
    public final AdCache adCache;
    public final Activity context;

    public LaunchCacheFullAdListener(AdHandler adHandler, AdStartListener listener, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.listener = listener;
        this.adCache = adCache;
        this.context = context;
    }


    @Override
    public void onAdOpened() {
        // A null listener is allowed; the start event is then just not reported.
        if (listener != null) {
            listener.onAdStarted();
        }
        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdLoaded");
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 1 becomes 2 and is stored before the reload. The log after the call
        // shows 2.
        int mPosition = adCache.getPosition() + 1;
        adCache.setPosition(mPosition);
        AdHandler.loadLaunchCacheFullAds(adHandler, context, adCache, listener);
        Log.d("AHandler", "NewEngine loadLaunchCacheFullAds onAdFailed " + mPosition + " " + provider + " msg " + msg);
    }

    @Override
    public void onAdClosed() {
        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdClosed");
    }


}
