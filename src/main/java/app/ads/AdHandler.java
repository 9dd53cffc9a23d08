/*
 * Drives each ad slot through its provider list. Each public load method pairs the slot's list in
 * AdSettings and its in-house type with a listener tied to an AdCache. loadBanner and loadFull
 * then take the provider at the cache's position and pass it to that network's code. Full ads go
 * through the shared AdController, and banners through BannerAdManager for AdMob or a new
 * InhouseBannerHelper. The launch and exit paths end in showFullAds, so the waiting screen's
 * OnCloseListener hears when it may go on.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import ads.AdController;
import ads.AdType;
import ads.inhouse.BannerAdManager;
import ads.inhouse.InhouseBannerHelper;
import app.ads.listener.AdLoadListener;
import app.ads.listener.AdStartListener;
import app.ads.listener.FullAdListener;
import app.ads.listener.OnCloseListener;
import app.config.AdSettings;
import app.engine.AdCache;

/**
 * The ad waterfall: each slot has a provider list in AdSettings; a load takes the provider at the
 * cache's position, and the slot's listener steps the position and calls back here on failure. A
 * position past the end of the list stops the slot (a full ad on launch or exit then closes).
 * Only AdMob (banners) and in-house ads have code; any other network fails at once.
 *
 * Lists: adList12 banner header, adList26 banner footer, adList40 large banner, adList54 rectangle
 * banner, adList68 native medium, adList82 full ad on launch, adList96 full ad on exit, adList112
 * native large, adList126 full ad on navigation, adList140 forced full ad.
 */
public class AdHandler {
    public static final AdHandler instance = new AdHandler();

    public static AdHandler getInstance() {
        return instance;
    }

    /**
     * One controller for all full-ad slots, so their load and show tasks share the main-thread
     * handler.
     */
    public final AdController controller = new AdController();

    public static AdProvider providerAt(List<AdProvider> providers, AdCache adCache) {
        // A negative position, or one at or past the list size, yields null, which callers read as
        // a used-up list. For example, position 2 of a two-entry list gives null.
        int position = adCache.getPosition();
        return position >= 0 && position < providers.size() ? providers.get(position) : null;
    }

    /** The network of a provider id ("admob", "inhouse", ... or an AdType name). */
    public static AdType typeOf(AdProvider provider) {
        // String.valueOf turns a missing id into the text "null". Matching ignores case and also
        // tries an "ADS_" prefix, so "admob" matches ADS_ADMOB and "inhouse" matches ADS_INHOUSE.
        String id = String.valueOf(provider.providerId).trim();
        for (AdType type : AdType.values()) {
            if (type.name().equalsIgnoreCase(id) || type.name().equalsIgnoreCase("ADS_" + id)) return type;
        }
        // Returns null for an id that matches no type; the loaders then report a failure under a
        // fallback type.
        return null;
    }

    public final void loadBanner(Activity activity, AdCache adCache, List<AdProvider> providers, String inhouseType,
                                 AdLoadListener listener) {
        AdProvider provider = providerAt(providers, adCache);
        // A used-up list ends the slot without any callback, leaving the container as it is.
        if (provider == null) return;
        AdType type = typeOf(provider);
        if (type == AdType.ADS_ADMOB) {
            // The AdMob ad unit id comes from the provider's adId.
            BannerAdManager.getInstance(activity).loadBanner(activity, provider.adId, listener);
        } else if (type == AdType.ADS_INHOUSE) {
            new InhouseBannerHelper(activity).load(inhouseType, listener);
        } else {
            // Unsupported networks fail through the listener right away, which moves the waterfall
            // to the next entry. An id that matches no type is reported as ADS_INHOUSE.
            listener.onAdFailed(type != null ? type : AdType.ADS_INHOUSE, "provider not supported " + provider.providerId);
        }
    }

    /** Returns false when the list is used up. */
    public final boolean loadFull(Activity activity, AdCache adCache, List<AdProvider> providers, FullAdListener listener,
                                  boolean show) {
        AdProvider provider = providerAt(providers, adCache);
        if (provider == null) return false;
        AdType type = typeOf(provider);
        // Both the banner type and the full-ad type of in-house are served as in-house full ads.
        if (type == AdType.ADS_INHOUSE || type == AdType.FULL_ADS_INHOUSE) {
            if (show) {
                // With show true, the ad is shown as soon as the load succeeds; with false it is
                // only loaded, for a later show.
                controller.loadAndShow(activity, provider, listener);
            } else {
                controller.load(activity, provider, listener);
            }
        } else {
            listener.onAdFailed(type != null ? type : AdType.FULL_ADS_INHOUSE, "provider not supported " + provider.providerId);
        }
        // Returns true even after an immediate failure, because the listener then takes charge of
        // moving on. Only a used-up list returns false.
        return true;
    }

    public static void loadBannerHeader(AdHandler adHandler, Activity activity, AdCache adCache, ViewGroup container) {
        adHandler.loadBanner(activity, adCache, AdSettings.adList12, InhouseBannerHelper.HEADER,
                new BannerHeaderListener(adHandler, container, adCache, activity));
    }

    public static void loadBannerFooter(AdHandler adHandler, Activity activity, AdCache adCache, ViewGroup container) {
        adHandler.loadBanner(activity, adCache, AdSettings.adList26, InhouseBannerHelper.FOOTER,
                new BannerFooterListener(adHandler, container, adCache, activity));
    }

    public static void loadBannerLarge(AdHandler adHandler, Activity activity, AdCache adCache, ViewGroup container) {
        adHandler.loadBanner(activity, adCache, AdSettings.adList40, InhouseBannerHelper.LARGE,
                new BannerLargeListener(adHandler, container, adCache, activity));
    }

    public static void loadBannerRectangle(AdHandler adHandler, Activity activity, AdCache adCache, ViewGroup container) {
        adHandler.loadBanner(activity, adCache, AdSettings.adList54, InhouseBannerHelper.RECTANGLE,
                new BannerRectangleListener(adHandler, container, adCache, activity));
    }

    public static void loadNativeAd(AdHandler adHandler, Activity activity, AdCache adCache, ViewGroup container) {
        adHandler.loadBanner(activity, adCache, AdSettings.adList68, InhouseBannerHelper.NATIVE_MEDIUM,
                new NativeMediumListener(adHandler, container, adCache, activity));
    }

    public static void loadNativeLargeAd(AdHandler adHandler, Activity activity, AdCache adCache, ViewGroup container) {
        adHandler.loadBanner(activity, adCache, AdSettings.adList112, InhouseBannerHelper.NATIVE_LARGE,
                new NativeLargeListener(adHandler, container, adCache, activity));
    }

    /**
     * Replaces whatever the container held, so only the latest ad is shown. A null container is
     * skipped.
     */
    public static void addNativeView(AdHandler adHandler, ViewGroup container, View view) {
        if (container != null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    public static void loadFullAdsOnLaunch(AdHandler adHandler, Activity activity, AdCache adCache, OnCloseListener listener) {
        // The order of the checks matters: a paid install never touches the list. Both a paid
        // install and a used-up list end in showFullAds, so the caller proceeds.
        if (AdSettings.checkAny(activity)
                || !adHandler.loadFull(activity, adCache, AdSettings.adList82, new LaunchFullAdListener(adHandler, adCache, activity, listener), true)) {
            showFullAds(adHandler, activity, listener);
        }
    }

    public static void loadFullAdsOnExit(AdHandler adHandler, Activity activity, AdCache adCache, OnCloseListener listener) {
        if (AdSettings.checkAny(activity)
                || !adHandler.loadFull(activity, adCache, AdSettings.adList96, new ExitFullAdListener(adHandler, adCache, activity, listener), true)) {
            showFullAds(adHandler, activity, listener);
        }
    }

    /** The end of a launch or exit ad (closed, or none to show): the screen goes on. */
    public static void showFullAds(AdHandler adHandler, Activity activity, OnCloseListener listener) {
        // When no listener was given, the end of the ad has no effect.
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public static void loadLaunchCacheFullAds(AdHandler adHandler, Activity activity, AdCache adCache, AdStartListener listener) {
        // Only loads, because show is false. The start listener is told when the launch ad is
        // ready.
        adHandler.loadFull(activity, adCache, AdSettings.adList82, new LaunchCacheFullAdListener(adHandler, listener, adCache, activity), false);
    }

    public static void loadExitCacheFullAds(AdHandler adHandler, Activity activity, AdCache adCache) {
        adHandler.loadFull(activity, adCache, AdSettings.adList96, new ExitCacheFullAdListener(adHandler, adCache, activity), false);
    }

    public static void loadNavigationCacheFullAds(AdHandler adHandler, Activity activity, AdCache adCache) {
        adHandler.loadFull(activity, adCache, AdSettings.adList126, new NavigationCacheFullAdListener(adHandler, adCache, activity), false);
    }

    public static void loadForceFullAds(AdHandler adHandler, Activity activity, AdCache adCache) {
        // The forced ad is shown as soon as it loads.
        adHandler.loadFull(activity, adCache, AdSettings.adList140, new ForceFullAdListener(adHandler, adCache, activity), true);
    }

    /** Shows the navigation ad loaded by loadNavigationCacheFullAds, trying the list in order. */
    public static void showCacheFullAds(AdHandler adHandler, Activity activity, AdCache adCache) {
        // Takes the provider at the given cache's position in the navigation list; an empty or
        // used-up list shows nothing.
        AdProvider provider = providerAt(AdSettings.adList126, adCache);
        if (provider != null) {
            adHandler.controller.show(activity, provider, new ShowFullAdListener(adHandler, adCache, activity));
        }
    }

    public static void startFullAds(AdHandler adHandler, Activity activity, AdStartListener listener) {
        // A new cache per call, so each start walks the launch list from the cache's initial
        // position.
        loadLaunchCacheFullAds(adHandler, activity, new AdCache(), listener);
    }

    public static void loadFullAds(AdHandler adHandler, Activity activity) {
        // The navigation and exit loads run side by side, each with its own cache.
        loadNavigationCacheFullAds(adHandler, activity, new AdCache());
        loadExitCacheFullAds(adHandler, activity, new AdCache());
    }
}
