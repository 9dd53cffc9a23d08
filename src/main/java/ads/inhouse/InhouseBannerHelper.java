/*
 * Picks a response listener and a click listener for each slot type, sets the click listener on
 * bannerView, then posts the device info with the type to the "inhouse" endpoint. The chosen
 * response listener receives the reply, builds the creative into bannerView and reports to the
 * AdLoadListener. The static get and set pairs give those listeners access to the helper's link
 * fields. AdHandler makes a new helper for each banner load.
 */
package ads.inhouse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.ads.listener.AdLoadListener;
import app.ads.response.ResponseListener;
import app.config.DeviceInfo;
import app.network.HttpTransport;
import app.resource.ids.ViewIds;

/**
 * One in-house banner load: asks the server for a creative of the slot's type, lets the slot's
 * response listener and payload callback build it into bannerView, and opens the creative's click
 * link when bannerView is tapped. Each slot keeps its link in its own field (clickUrl, B .. E).
 */
public class InhouseBannerHelper {
    public static final String HEADER = "banner_header";
    public static final String FOOTER = "banner_footer";
    public static final String LARGE = "banner_large";
    public static final String RECTANGLE = "banner_rectangle";
    public static final String NATIVE_MEDIUM = "native_medium";
    public static final String NATIVE_LARGE = "native_large";

    public final Context context;
    /**
     * The view that the response listener builds into and the click listener is set on. It is
     * created with the helper and reused if load runs again.
     */
    public final LinearLayout bannerView;
    public String clickUrl;
    public String clickUrlB;
    public String clickUrlC;
    public String clickUrlD;
    public String clickUrlE;

    public InhouseBannerHelper(Context context) {
        this.context = context;
        bannerView = new LinearLayout(context);
    }

    /** Requests a creative for the slot type (one of the constants above) and reports to listener. */
    public void load(String type, AdLoadListener listener) {
        // Full width and content height, passed to the response listener for the creative it adds.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ResponseListener responseListener;
        View.OnClickListener clickListener;
        // A null type throws here, because a switch on a String calls hashCode. FOOTER has no case
        // of its own and, like any unknown type, takes the default pair. HEADER and NATIVE_LARGE
        // both use UrlClickListenerB.
        switch (type) {
            case HEADER:
                responseListener = new BannerHeaderResponseListener(this, context, bannerView, listener, params);
                clickListener = new UrlClickListenerB(this, context);
                break;
            case LARGE:
                responseListener = new InhouseResponseListenerC(this, context, bannerView, listener, params);
                clickListener = new UrlClickListenerC(this, context);
                break;
            case RECTANGLE:
                responseListener = new InhouseResponseListenerD(this, context, bannerView, listener, params);
                clickListener = new UrlClickListenerD(this, context);
                break;
            case NATIVE_MEDIUM:
                responseListener = new InhouseResponseListenerE(this, context, bannerView, listener, params);
                clickListener = new UrlClickListenerE(this, context);
                break;
            case NATIVE_LARGE:
                responseListener = new InhouseResponseListenerB(this, context, bannerView, listener, params);
                clickListener = new UrlClickListenerB(this, context);
                break;
            default:
                responseListener = new InhouseResponseListener(this, context, bannerView, listener, params);
                clickListener = new UrlClickListener(this, context);
                break;
        }
        // Set before the request so the listener is already in place when the creative appears. It
        // replaces the listener of any earlier load on this helper.
        bannerView.setOnClickListener(clickListener);
        // DeviceInfo carries the slot type, and the reply goes to the response listener chosen
        // above.
        HttpTransport.post(context, "inhouse", new DeviceInfo(context, type), responseListener);
    }

    /** Shows an html creative in the WebView of ad_inhouse_web. */
    public static void loadHtml(InhouseBannerHelper helper, LinearLayout layout, String html) {
        // Looks up the WebView by ViewIds.webView inside layout, so layout must contain that view.
        WebView webView = layout.findViewById(ViewIds.webView);
        // A null html loads an empty page. With no base URL, relative links resolve against
        // about:blank.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    /**
     * These static pairs let each slot's listeners read and write the helper's link fields by
     * passing the helper in.
     */
    public static String getClickUrl(InhouseBannerHelper helper) {
        return helper.clickUrl;
    }

    public static void setClickUrl(InhouseBannerHelper helper, String url) {
        helper.clickUrl = url;
    }

    public static String getClickUrlB(InhouseBannerHelper helper) {
        return helper.clickUrlB;
    }

    public static void setClickUrlB(InhouseBannerHelper helper, String url) {
        helper.clickUrlB = url;
    }

    public static String getClickUrlC(InhouseBannerHelper helper) {
        return helper.clickUrlC;
    }

    public static void setClickUrlC(InhouseBannerHelper helper, String url) {
        helper.clickUrlC = url;
    }

    public static String getClickUrlD(InhouseBannerHelper helper) {
        return helper.clickUrlD;
    }

    public static void setClickUrlD(InhouseBannerHelper helper, String url) {
        helper.clickUrlD = url;
    }

    public static String getClickUrlE(InhouseBannerHelper helper) {
        return helper.clickUrlE;
    }

    public static void setClickUrlE(InhouseBannerHelper helper, String url) {
        helper.clickUrlE = url;
    }
}
