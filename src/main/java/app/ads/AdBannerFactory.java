package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;

import app.ads.listener.AdStartListener;
import app.ads.listener.OnCloseListener;

/**
 * Entry point of the screens into the ad engine. There is no ad engine yet, so every call acts as
 * "no ad available": the start is reported at once, a full ad closes at once and banners are empty
 * containers. When an engine is added behind these methods it must honour AdSettings.checkAny
 * (a paid install gets no ads).
 */
public class AdBannerFactory {

    public static final AdBannerFactory instance = new AdBannerFactory();

    public static AdBannerFactory getInstance() {
        return instance;
    }

    /**
     * SplashActivity registers SplashCheckTask here; with nothing to load it is told at once.
     */
    public void setAdStartListener(Activity activity, AdStartListener listener) {
        if (listener != null) {
            listener.onAdStarted();
        }
    }

    /**
     * No launch ad: closes at once, so TransLaunchFullAdsActivity proceeds to MainActivity.
     */
    public void showLaunchAd(Activity activity, OnCloseListener listener) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showExitAd(Activity activity, OnCloseListener listener) {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void showExitAdWithoutListener(Activity activity) {
    }

    /**
     * BaseActivity.showAd (navigation full ad); nothing to show.
     */
    public void showAd(Activity activity, boolean isFromAds) {
    }

    /**
     * A new empty container on every call, since each screen adds it to its own banner layout.
     */
    public View getBannerHeader(Activity activity) {
        return new LinearLayout(activity);
    }

    public View getBannerFooter(Activity activity) {
        return new LinearLayout(activity);
    }

    /** The drawer's "about us": the app's name and version. */
    public void showAboutUs(Activity activity) {
        String version = "";
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the running package is always found
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setMessage(version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
