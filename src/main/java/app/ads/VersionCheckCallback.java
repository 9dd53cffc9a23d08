/*
 * Links version checking to the master request. When InhouseAdFetcher reports completion,
 * onComplete calls RequestManager.doMasterRequest on the manager held by the
 * VersionResponseListener.
 */
package app.ads;

import app.AppLog;
import app.config.InhouseAdFetcher;

public class VersionCheckCallback implements InhouseAdFetcher.Callback {
    public final VersionResponseListener versionResponseListener;

    public VersionCheckCallback(VersionResponseListener versionResponseListener) {
        this.versionResponseListener = versionResponseListener;
    }

    @Override
    public void onComplete() {
        AppLog.print("checking version flow domasterRequest");

        RequestManager.doMasterRequest(versionResponseListener.requestManager);

    }
}
