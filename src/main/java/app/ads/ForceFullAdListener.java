/*
 * Handles the force-loaded full ad. The open and close callbacks do nothing. A failure moves the
 * shared AdCache position forward by one and calls AdHandler.loadForceFullAds again with the same
 * handler, activity and cache.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.FullAdListener;

public class ForceFullAdListener implements FullAdListener {


    public final AdHandler adHandler;
    public final AdCache adCache;
    public final Activity context;

    public ForceFullAdListener(AdHandler adHandler, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 3 becomes 4 and is stored before the reload. The log after the call
        // reports 4, and no limit is checked here.
        int mPosition = adCache.getPosition() + 1;
        adCache.setPosition(mPosition);
        AdHandler.loadForceFullAds(adHandler, context, adCache);
        Log.d("AHandler", "NewEngine loadForceFullAds onAdFailed " + mPosition + " " + provider + " msg " + msg);
    }

    @Override
    public void onAdClosed() {

    }


}
