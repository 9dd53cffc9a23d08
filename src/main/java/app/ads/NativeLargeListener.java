/*
 * Handles the large native ad. A loaded view is handed to AdHandler.addNativeView with the
 * container. A failure moves the shared AdCache position forward and calls
 * AdHandler.loadNativeLargeAd again with the same handler, activity, cache and container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class NativeLargeListener implements AdLoadListener {


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public NativeLargeListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdLoaded( View view) {
        // No null check of the container is made here; the view and container go straight to
        // addNativeView.
        AdHandler.addNativeView(adHandler, container, view);
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 0 becomes 1 and is stored before loadNativeLargeAd runs, so each
        // failure advances the position by one.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler ", "NewEngine getNewNativeLarge onAdFailed " + mPosition + " " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadNativeLargeAd(adHandler, context, adCache, container);
    }
}
