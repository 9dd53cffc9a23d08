/*
 * Receives the raw in-house ad response and prints it to standard output. It then has a new
 * InhouseAdFetcher parse it with an AdPayloadCallbackE, which builds and reports the ad from this
 * object's public fields. Errors go straight to the AdLoadListener as ADS_INHOUSE failures without
 * parsing.
 */
package ads.inhouse;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.ads.listener.AdLoadListener;
import ads.AdType;
import app.ads.response.ResponseListener;
import app.config.InhouseAdFetcher;

public class InhouseResponseListenerE implements ResponseListener {

    /**
     * AdPayloadCallbackE reads these five fields directly, so they are public and fixed at
     * construction.
     */
    public final InhouseBannerHelper inhouseBannerHelper;
    public final Context context;
    public final LinearLayout container;
    public final AdLoadListener listener;
    public final ViewGroup.LayoutParams params;

    public InhouseResponseListenerE(InhouseBannerHelper inhouseBannerHelper, Context context, LinearLayout container,
                                AdLoadListener listener, ViewGroup.LayoutParams params) {
        this.inhouseBannerHelper = inhouseBannerHelper;
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void onResponse(Object response, int responseCode, boolean isCached) {
        System.out.println("here is the response of INHOUSE " + response);
        // A null response would throw at toString before parsing.
        new InhouseAdFetcher().parseResponse(context, response.toString(), new AdPayloadCallbackE(this));
    }

    @Override
    public void onError(String error, int responseCode) {
        listener.onAdFailed(AdType.ADS_INHOUSE, error);
    }
}
