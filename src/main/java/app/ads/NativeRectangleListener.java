/*
 * Handles the rectangle native ad. A loaded view goes to AdHandler.addNativeView along with the
 * container. A failure advances the shared AdCache position and calls AdHandler.loadNativeAd with
 * the same handler, activity, cache and container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class NativeRectangleListener implements AdLoadListener {


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public NativeRectangleListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdLoaded(View view) {
        // The view and container are passed straight to addNativeView, with no null check at this
        // point.
        AdHandler.addNativeView(adHandler, container, view);
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {

        // Example: position 1 becomes 2 and is stored before loadNativeAd runs, so each failure
        // moves the position on by exactly one.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler ", "NewEngine getNewNativeRectangle onAdFailed " + mPosition + " " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadNativeAd(adHandler, context, adCache, container);
    }
}
