package ads.inhouse;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Network check used before any ad is requested, and the splash terms strip.
 */
public class AdAvailability {

    /**
     * The terms strip (layout_tnc) is shown while the splash is still in its first launch
     * (DeviceIdentity.isAdsAllowed) and hidden afterwards.
     */
    public void checkAvailability(Activity activity, LinearLayout tncLayout, boolean firstLaunch) {
        if (tncLayout == null) return;
        tncLayout.setVisibility(firstLaunch ? View.VISIBLE : View.GONE);
    }

    /**
     * True when the active network is connected. Needs ACCESS_NETWORK_STATE.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The exit prompt asks this before adding a banner. No ad can load offline.
     */
    public static boolean isAvailable(Context context) {
        return isNetworkConnected(context);
    }
}
