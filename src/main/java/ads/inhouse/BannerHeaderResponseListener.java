/*
 * Receives the raw in-house banner-header response and prints it. It then has a fresh
 * InhouseAdFetcher parse it with an AdPayloadCallbackB, which reads this object's public fields to
 * build and report the ad. Errors skip parsing and go straight to the AdLoadListener as
 * ADS_INHOUSE failures.
 */
package ads.inhouse;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.listener.AdLoadListener;
import ads.AdType;
import app.ads.response.ResponseListener;
import app.config.InhouseAdFetcher;

public class BannerHeaderResponseListener implements ResponseListener {

    /**
     * AdPayloadCallbackB reads each of these fields directly, so they are public and set once
     * here.
     */
    public final InhouseBannerHelper inhouseBannerHelper;
    public final Context context;
    public final LinearLayout container;
    public final AdLoadListener listener;
    public final ViewGroup.LayoutParams params;

    public BannerHeaderResponseListener(InhouseBannerHelper inhouseBannerHelper, Context context, LinearLayout container,
                                        AdLoadListener listener, ViewGroup.LayoutParams params) {
        this.inhouseBannerHelper = inhouseBannerHelper;
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onResponse(Object response, int responseCode, boolean isCached) {
        System.out.println("here is the response of INHOUSE banner header " + response);
        // The response must be non-null, since toString is called on it before parsing.
        new InhouseAdFetcher().parseResponse(context, response.toString(), new AdPayloadCallbackB(this));
    }

    @Override
    public void onError(String error, int responseCode) {
        listener.onAdFailed(AdType.ADS_INHOUSE, error);
    }
}
