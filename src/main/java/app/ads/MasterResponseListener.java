/*
 * Handles the reply to the master config request. A success passes the reply text to the
 * InhouseAdFetcher's handleMasterResponse. An error passes a stored value instead. Both paths end
 * with RequestManager.configApplied, and all RequestManager state is reached through its static
 * accessors on the held instance.
 */
package app.ads;

import app.AppLog;
import app.config.AppConfig2;
import app.ads.response.ResponseListener;
import app.util.AdRequestFactory;

public class MasterResponseListener implements ResponseListener {
    public final RequestManager requestManager;

    public MasterResponseListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResponse(Object o, int i, boolean b) {
        // o must be non-null because toString is called on it. i is only logged, and b is ignored.
        AppLog.print("response master OK " + o.toString() + " :" + i);
        AppLog.print("response master OK long " + AdRequestFactory.describe(o.toString()));
        RequestManager.getInhouseAdFetcher(requestManager).handleMasterResponse(RequestManager.getContext(requestManager), o.toString());
        RequestManager.configApplied(requestManager);
    }

    @Override
    public void onError(String s, int i) {
        AppLog.print("response master Failed " + s + " :type " + i);
        // The version config's primary value is used unless it equals AppConfig2.defaultValue,
        // ignoring case; in that case the fallback config's value is used. getPrimaryValue must
        // not return null, or equalsIgnoreCase throws.
        if (!RequestManager.getVersionConfig(requestManager).getPrimaryValue().equalsIgnoreCase(AppConfig2.defaultValue)) {
            RequestManager.getInhouseAdFetcher(requestManager).handleMasterResponse(RequestManager.getContext(requestManager),
                    RequestManager.getVersionConfig(requestManager).getPrimaryValue());
        } else {
            RequestManager.getInhouseAdFetcher(requestManager).handleMasterResponse(RequestManager.getContext(requestManager),
                    RequestManager.getFallbackConfig(requestManager).getFallbackValue());
        }
        // This runs after either branch, so configApplied follows every error just as it follows a
        // success.
        RequestManager.configApplied(requestManager);
    }
}
