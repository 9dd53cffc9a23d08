/*
 * Holds one eagerly created, shared AdsManager. Its getBannerView builds a fresh LinearLayout on
 * every call and asks AdHandler's shared instance, with a new AdCache, to load the rectangle
 * banner into it. It returns the container as soon as that call returns.
 */
package engine.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.AdHandler;
import app.engine.AdCache;

/**
 * The exit prompt's banner: the rectangle banner slot of AdHandler in a new container.
 */
public class AdsManager {
    public static final AdsManager instance = new AdsManager();

    public static AdsManager getInstance() {
        return instance;
    }

    public View getBannerView(Activity activity) {
        LinearLayout container = new LinearLayout(activity);
        AdHandler.loadBannerRectangle(AdHandler.getInstance(), activity, new AdCache(), container);
        return container;
    }
}
