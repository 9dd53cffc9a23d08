/*
 * Loads Google Mobile Ads adaptive banners through one shared manager. getInstance creates the
 * manager on first use, and its constructor starts MobileAds.initialize with an SdkInitListener.
 * loadBanner then builds an AdView sized by createAdSize, attaches an AdMobListener and starts the
 * request. A null or empty ID, or a thrown exception, is reported to the AdLoadListener as an
 * ADS_ADMOB failure.
 */
package ads.inhouse;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import ads.AdType;
import app.ads.listener.AdLoadListener;
import app.ads.request.AdRequestFactory;

public class BannerAdManager {
    public static BannerAdManager instance;

    public BannerAdManager(Context context) {
        MobileAds.initialize(context, new SdkInitListener(this));
    }

    /**
     * Only the first call's context reaches the constructor; later calls return the existing
     * instance and ignore their argument.
     */
    public static BannerAdManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Converts the window width from pixels to density-independent pixels, the unit the adaptive
     * size call takes. For example, 1080 px at density 2.75 gives 392.7, which is truncated to
     * 392.
     */
    public final AdSize createAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPx = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void loadBanner(Activity activity, String bannerId, AdLoadListener listener) {
        if (bannerId != null && !bannerId.equals("")) {
            AdView adView = new AdView(activity);
            adView.setAdUnitId(bannerId);
            AdSize adSize = createAdSize(activity);
            adView.setAdSize(adSize);
            AdRequest adRequest = AdRequestFactory.createRequest();
            // The load result arrives later through AdMobListener; this catch only handles
            // exceptions thrown while setting the listener or starting the load.
            try {
                adView.setAdListener(new AdMobListener(adView, listener));
                adView.loadAd(adRequest);
            } catch (Exception e) {
                listener.onAdFailed(AdType.ADS_ADMOB, e.getMessage());
                e.printStackTrace();
            }
        } else {
            listener.onAdFailed(AdType.ADS_ADMOB, "Banner Id null");
        }
    }
}
