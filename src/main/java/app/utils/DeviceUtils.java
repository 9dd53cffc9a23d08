package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Device fields of the request bodies. The launch count is counted by countLaunch at each app
 * start (RequestManager) and kept in the "engine" preferences.
 */
public class DeviceUtils {
    public static int launchCount;

    public static void countLaunch(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("engine", Context.MODE_PRIVATE);
        launchCount = preferences.getInt("launch_count", 0) + 1;
        preferences.edit().putInt("launch_count", launchCount).apply();
    }

    public static String getLaunchCount() {
        return String.valueOf(launchCount);
    }

    /** The network's country code, else the SIM's, else the locale's; upper case. */
    public static String getCountry(Context context) {
        String country = "";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            country = manager.getNetworkCountryIso();
            if (country == null || country.isEmpty()) country = manager.getSimCountryIso();
        }
        if (country == null || country.isEmpty()) country = Locale.getDefault().getCountry();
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
            return "";
        }
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The device model. */
    public static String getDeviceVersion(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
