/*
 * Shows a loaded rectangle banner in the given container, replacing what was shown before. On
 * failure it advances the shared AdCache position and calls AdHandler.loadBannerRectangle again
 * with the same handler, activity, cache and container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class BannerRectangleListener implements AdLoadListener {


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public BannerRectangleListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdLoaded(View view) {
        if (container != null) {
            // The old views are cleared so that the new rectangle is the only child of the
            // container.
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: a position of 1 becomes 2 and is stored before loadBannerRectangle runs. This
        // listener does no bounds check of its own.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + mPosition + " " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadBannerRectangle(adHandler, context, adCache, container);
    }


}
