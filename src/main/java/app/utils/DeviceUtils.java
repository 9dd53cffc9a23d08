/*
 * Static helpers that read the device and app details sent in request bodies. Each getter reads
 * fresh values on every call, except the launch count, which comes from a shared static counter
 * set elsewhere.
 */
package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device fields of the request bodies. The launch count is counted at each app start
 * (RequestManager, through EnginePreferences.countLaunch).
 */
public class DeviceUtils {
    /**
     * Reported as it stands at each getLaunchCount call; it is 0 if nothing has set it.
     */
    public static int launchCount;

    public static String getLaunchCount() {
        return String.valueOf(launchCount);
    }

    /** The network's country code, else the SIM's, else the locale's; upper case. */
    public static String getCountry(Context context) {
        String country = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            country = manager.getNetworkCountryIso();
            // An empty network country is possible, for example with no mobile network, so the
            // SIM's country is tried next.
            if (country == null || country.isEmpty()) country = manager.getSimCountryIso();
        }
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
        // Locale.US keeps the case change the same on every device language: "us" gives "US".
        return country.toUpperCase(Locale.US);
    }

    /** Screen size in pixels, "width x height". */
    public static String getScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** The app's versionName. */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty string instead of an exception.
            return "";
        }
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The device model. */
    public static String getDeviceVersion(Context context) {
        // Joins manufacturer and model with one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
