/*
 * Shows a large banner view in its container once it loads, replacing the previous one. Each
 * failure moves the shared AdCache position forward by one and asks AdHandler.loadBannerLarge to
 * load again with the same arguments.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.engine.AdCache;
import ads.AdType;
import app.ads.listener.AdLoadListener;

public class BannerLargeListener implements AdLoadListener{


    public final AdHandler adHandler;
    public final ViewGroup container;
    public final AdCache adCache;
    public final Activity context;

    public BannerLargeListener(AdHandler adHandler, ViewGroup container, AdCache adCache, Activity context) {
        this.adHandler = adHandler;
        this.container = container;
        this.adCache = adCache;
        this.context = context;
    }

    @Override
    public void onAdLoaded(View view) {
        if (container != null) {
            // Without this clear, every successful load would add another view, and the container
            // would hold several banners.
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void onAdFailed(AdType provider, String msg) {
        // Example: position 0 becomes 1 and is written to the cache before loadBannerLarge is
        // called. No limit is checked here.
        int mPosition = adCache.getPosition() + 1;
        Log.d("AHandler", "NewEngine getNewBannerLarge onAdFailed " + mPosition + " " + provider + " msg " + msg);
        adCache.setPosition(mPosition);
        AdHandler.loadBannerLarge(adHandler, context, adCache, container);
    }
}
