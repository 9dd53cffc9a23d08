/*
 * Places a loaded banner view into the footer container, replacing what was there. When a load
 * fails, it moves the shared AdCache position forward by one and calls AdHandler.loadBannerFooter
 * again with the same handler, activity, cache and container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class BannerFooterListener implements AdLoadListener {


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public BannerFooterListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdLoaded(View view) {
        if (container != null) {
            // Clearing the container first leaves exactly one ad view in it. Without this, a later
            // successful load would sit beside the old view.
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: a cache at position 0 is set to 1 before the reload, so each failure moves the
        // position on by one.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler", "NewEngine getNewBannerFooter onAdFailed " + mPosition + " provider name " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadBannerFooter(adHandler, context, adCache, container);
    }
}
