/*
 * Holds the app's small device and store helpers: a connectivity test that gates ad requests, the
 * terms strip toggle, and intents for rating, sharing, the developer's page and mail feedback.
 * storeUrl builds the store page address from the package name, and both rate and share reuse it.
 * Every intent that may find no handler is wrapped, so the screen stays up instead of crashing.
 */
package ads.inhouse;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import app.config.AdSettings;

/**
 * Network check used before any ad is requested, the splash terms strip, and the menu's rate,
 * share, more-apps and feedback actions.
 */
public class AdAvailability {

    /**
     * The terms strip (layout_tnc) is shown while the splash is still in its first launch
     * (DeviceIdentity.isAdsAllowed) and hidden afterwards.
     */
    public void checkAvailability(Activity activity, LinearLayout tncLayout, boolean firstLaunch) {
        // A missing strip is tolerated, so screens without that layout can still call this.
        if (tncLayout == null) return;
        tncLayout.setVisibility(firstLaunch ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the active network is connected. Needs ACCESS_NETWORK_STATE.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        // Null when the device has no active network, which counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The exit prompt asks this before adding a banner. No ad can load offline.
     */
    public static boolean isAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static String storeUrl(Context context) {
        // The address is built from the installed package name, so the link follows whatever id
        // the app runs under.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /** Opens the app's store page, in the store app where there is one. */
    public void rateApp(Activity activity) {
        try {
            // The market scheme opens only in a store app. Without one, ActivityNotFoundException
            // sends the user to the web page instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            open(activity, storeUrl(activity));
        }
    }

    public void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app's label, a space and the store page address.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + " " + storeUrl(activity));
        // A chooser with no title lets the user pick the target app each time.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /** Opens the developer's page of the store. */
    public void openMoreApps(Activity activity) {
        open(activity, AdSettings.devPageUrl154);
    }

    /** A mail draft about the app, to the master config's address. */
    public void sendFeedback(Activity activity) {
        // SENDTO with a mailto address limits the handlers to mail apps, and the subject is the
        // app's label.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AdSettings.email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no mail app
        }
    }

    public static void open(Activity activity, String url) {
        try {
            // The url is handed to the system as it is; a url no app handles is ignored silently.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // no app opens the page
        }
    }
}
