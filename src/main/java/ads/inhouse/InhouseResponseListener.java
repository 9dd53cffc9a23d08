/*
 * Receives the raw in-house ad response and prints it. It then has a fresh InhouseAdFetcher parse
 * it with an AdPayloadCallback, which builds the ad from this object's public fields. Errors
 * bypass parsing and reach the AdLoadListener as ADS_INHOUSE failures.
 */
package ads.inhouse;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.listener.AdLoadListener;
import ads.AdType;
import app.ads.response.ResponseListener;
import app.config.InhouseAdFetcher;

public class InhouseResponseListener implements ResponseListener {

    /**
     * AdPayloadCallback reads all five fields directly to inflate, size, place and report the ad.
     */
    public final InhouseBannerHelper helper;
    public final Context context;
    public final LinearLayout container;
    public final AdLoadListener listener;
    public final ViewGroup.LayoutParams params;

    public InhouseResponseListener(InhouseBannerHelper helper, Context context, LinearLayout container,
                                AdLoadListener listener, ViewGroup.LayoutParams params) {
        this.helper = helper;
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onResponse(Object response, int responseCode, boolean isCached) {
        System.out.println("here is the response of INHOUSE " + response);
        // The response must be non-null, because toString is called on it.
        new InhouseAdFetcher().parseResponse(context, response.toString(), new AdPayloadCallback(this));
    }

    @Override
    public void onError(String error, int responseCode) {
        listener.onAdFailed(AdType.ADS_INHOUSE, error);
    }
}
