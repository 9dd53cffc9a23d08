/*
 * Bridges screens to AdHandler through one shared instance. The splash registers a start listener,
 * screens ask for launch, exit and navigation full ads or for header and footer banner containers,
 * and the drawer asks for the about dialog. Each ad path first checks AdSettings.checkAny and does
 * nothing more when it holds. The first registerActivity call starts RequestManager, whose config
 * gates the launch ad.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import ads.inhouse.AdAvailability;
import app.ads.listener.AdStartListener;
import app.ads.listener.OnCloseListener;
import app.config.AdSettings;
import app.engine.AdCache;
import app.ui.ExitAdsActivity;
import app.utils.DeviceUtils;

/**
 * Entry point of the screens into the ad engine (AdHandler). The first screen starts the server
 * requests (RequestManager); ads follow the slots' provider lists of the master config, so while
 * no config has arrived every call acts as "no ad available": a full ad closes at once and banners
 * are empty containers. The launch ad waits for the config. A paid install (AdSettings.checkAny)
 * gets no ads.
 */
public class AdBannerFactory {

    public static final AdBannerFactory instance = new AdBannerFactory();

    public static AdBannerFactory getInstance() {
        return instance;
    }

    /**
     * SplashActivity registers SplashCheckTask here; once the master config has been applied,
     * ShowFullAdsTask loads the launch ad and tells it when the ad has loaded (never, when there is
     * none). A paid install is told at once. The navigation and exit ads start loading.
     */
    public void setAdStartListener(Activity activity, AdStartListener listener) {
        registerActivity(activity);
        // A paid install reaches its listener immediately and starts no loads, so the splash is
        // never left waiting.
        if (AdSettings.checkAny(activity)) {
            if (listener != null) listener.onAdStarted();
            return;
        }
        // Posted to the decor view, so the navigation and exit loads start on the main thread
        // after the current work rather than inside this call.
        activity.getWindow().getDecorView().post(new LoadAdsTask(AdHandler.getInstance(), activity));
        // Held by RequestManager until configApplied runs, or run now if the config is already
        // applied, so the launch list is read only after it is filled.
        RequestManager.getInstance(activity).whenConfigApplied(new ShowFullAdsTask(AdHandler.getInstance(), activity, listener));
    }

    /**
     * The launch ad; the listener hears when it closes, or at once when there is none, so
     * TransLaunchFullAdsActivity proceeds to MainActivity.
     */
    public void showLaunchAd(Activity activity, OnCloseListener listener) {
        // Each call gets a new AdCache, so every launch walks the list from the cache's initial
        // position.
        AdHandler.loadFullAdsOnLaunch(AdHandler.getInstance(), activity, new AdCache(), listener);
    }

    public void showExitAd(Activity activity, OnCloseListener listener) {
        AdHandler.loadFullAdsOnExit(AdHandler.getInstance(), activity, new AdCache(), listener);
    }

    /** After the exit full ad (TransLaunchFullAdsActivity "Exit"): the exit prompt. */
    public void showExitAdWithoutListener(Activity activity) {
        // Starts the prompt whether or not an exit ad was shown.
        activity.startActivity(new Intent(activity, ExitAdsActivity.class));
    }

    /** Moves counted by showAd in this process. */
    public int navigationMoves;

    /**
     * BaseActivity.showAd (navigation full ad): every n-th move (n = AdSettings.text71, the
     * config's "nevigation") shows a loaded one, if any; moves 1, n + 1, 2n + 1 ... load the ad
     * the next n-th move shows (with n = 1 every move shows, then loads the next).
     */
    public void showAd(Activity activity, boolean isFromAds) {
        if (AdSettings.checkAny(activity)) return;
        int n;
        // A config value that is empty, null or not a number falls back to 3. Zero or a negative
        // number becomes 1.
        try {
            n = Math.max(1, Integer.parseInt(AdSettings.text71.trim()));
        } catch (RuntimeException e) {
            n = 3;
        }
        // The count goes up before the tests, so the first move is 1. With n = 3, move 3 shows an
        // ad and move 4 loads the next one (4 % 3 == 1).
        navigationMoves++;
        if (navigationMoves % n == 0) {
            AdHandler.showCacheFullAds(AdHandler.getInstance(), activity, new AdCache());
        }
        // 1 % n is 1, except when n is 1, where it is 0. So with n = 1 both branches run on every
        // move: the show first, then the load of the next ad.
        if (navigationMoves % n == 1 % n) {
            AdHandler.loadNavigationCacheFullAds(AdHandler.getInstance(), activity, new AdCache());
        }
    }

    /**
     * A new container on every call, since each screen adds it to its own banner layout; the
     * banner fills it when one loads.
     */
    public View getBannerHeader(Activity activity) {
        return banner(activity, false);
    }

    public View getBannerFooter(Activity activity) {
        return banner(activity, true);
    }

    private View banner(Activity activity, boolean footer) {
        LinearLayout container = new LinearLayout(activity);
        // Offline or on a paid install no request is made, but the empty container is still
        // returned so the caller's layout code stays the same.
        if (!AdSettings.checkAny(activity) && AdAvailability.isAvailable(activity)) {
            if (footer) {
                AdHandler.loadBannerFooter(AdHandler.getInstance(), activity, new AdCache(), container);
            } else {
                AdHandler.loadBannerHeader(AdHandler.getInstance(), activity, new AdCache(), container);
            }
        }
        return container;
    }

    /** Starts the engine's server requests once per process (MapperActivity, the splash). */
    public void registerActivity(Activity activity) {
        // getInstance creates and starts the manager only on its first call; later calls just
        // return it.
        RequestManager.getInstance(activity);
    }

    /** The drawer's "about us": the app's name and version. */
    public void showAboutUs(Activity activity) {
        // The title is the app's label and the message is DeviceUtils.getVersion. The OK button
        // only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(DeviceUtils.getVersion(activity))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
