/*
 * Starts the config chain. A successful version reply goes to InhouseAdFetcher.checkVersion with a
 * VersionCheckCallback, whose onComplete issues the master request. An error skips that request:
 * it applies the version config's primary value, or the fallback value, directly and then calls
 * configApplied.
 */
package app.ads;

import app.AppLog;
import app.config.AppConfig2;
import app.ads.response.ResponseListener;

public class VersionResponseListener implements ResponseListener {
    public final RequestManager requestManager;

    public VersionResponseListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResponse(Object o, int i, boolean b) {
        AppLog.print("response version OK " + o);
        // Passing this listener lets the callback reach requestManager and start the master
        // request once the version check completes.
        RequestManager.getInhouseAdFetcher(requestManager).checkVersion(RequestManager.getContext(requestManager), o.toString(),
                new VersionCheckCallback(this));
    }

    @Override
    public void onError(String s, int i) {
        AppLog.print("response version ERROR " + s);
        // This is the same choice as MasterResponseListener.onError: the primary value is used
        // unless it matches AppConfig2.defaultValue ignoring case, in which case the fallback
        // value is used.
        if (!RequestManager.getVersionConfig(requestManager).getPrimaryValue().equalsIgnoreCase(AppConfig2.defaultValue)) {
            RequestManager.getInhouseAdFetcher(requestManager).handleMasterResponse(RequestManager.getContext(requestManager),
                    RequestManager.getVersionConfig(requestManager).getPrimaryValue());
        } else {
            RequestManager.getInhouseAdFetcher(requestManager).handleMasterResponse(RequestManager.getContext(requestManager),
                    RequestManager.getFallbackConfig(requestManager).getFallbackValue());
        }
        // configApplied runs on this error path even though no master request was made.
        RequestManager.configApplied(requestManager);
    }
}
