/*
 * Handles the medium native ad. A loaded view is passed to AdHandler.addNativeView with the
 * container. On failure the shared AdCache position is advanced and AdHandler.loadNativeAd is
 * called with the same handler, activity, cache and container.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class NativeMediumListener implements AdLoadListener {


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public NativeMediumListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }


    @Override
    public void onAdLoaded(View view) {
        // The container is not checked for null here; placing the view is left to addNativeView.
        AdHandler.addNativeView(adHandler, container, view);
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 2 becomes 3. The new value is written to the cache before loadNativeAd
        // is called, and no limit is checked here.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler ", "NewEngine getNewNativeMedium onAdFailed " + mPosition + " " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadNativeAd(adHandler, context, adCache, container);
    }
}
