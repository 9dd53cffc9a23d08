/*
 * Shows a loaded header banner in its container, replacing the old view. On failure it advances
 * the shared AdCache position and hands the same handler, activity, cache and container back to
 * AdHandler.loadBannerHeader.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class BannerHeaderListener implements AdLoadListener {


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public BannerHeaderListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdLoaded(View view) {
        if (container != null) {
            // Removing the old views first keeps the container at a single banner, even after
            // repeated successful loads.
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 2 becomes 3. The new value is stored before loadBannerHeader runs, so
        // the retry sees the advanced position.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler", "NewEngine getNewBannerHeader onAdFailed " + mPosition + " " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadBannerHeader(adHandler, context, adCache, container);
    }
}
