/*
 * Handles the result of connecting to the Play Install Referrer service on behalf of a
 * RequestManager. On a successful setup it reads the referrer through the manager's referrer
 * client and stores it in the manager's preferences. It then asks RequestManager to send the
 * referral and closes the connection. Other response codes and a later disconnect are only logged.
 * The listener keeps no state of its own beyond the manager it reads from and writes to.
 */
package app.ads;

import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import app.AppLogger;

public class InstallReferrerListener implements InstallReferrerStateListener {
    public final RequestManager requestManager;

    public InstallReferrerListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // In the Install Referrer API, -1 is SERVICE_DISCONNECTED, which the final else branch
        // only logs.
        if (responseCode != -1) {
            if (responseCode == 0) {
                // An exception from fetching, storing or sending lands in the catch, which marks
                // the referral unsent and stores "NA" unless a referrer was read. endConnection()
                // is then skipped.
                String referrerUrl = null;
                try {
                    // getInstallReferrer() can throw if the connection is no longer usable, which
                    // sends control straight to the catch with referrerUrl still null.
                    ReferrerDetails referrerDetails = RequestManager.getReferrerClient(requestManager).getInstallReferrer();
                    referrerUrl = referrerDetails.getInstallReferrer();
                    AppLogger.print("EngineHandler New InstallReferrer response ok.. " + referrerUrl + "  " + referrerDetails.getReferrerClickTimestampSeconds() + "  " + referrerDetails.getInstallBeginTimestampSeconds() + "  " + referrerDetails.getGooglePlayInstantParam() + "  " + RequestManager.getPreferences(requestManager).getSavedReferrer() + "  " + RequestManager.getPreferences(requestManager).getReferrerState());
                    // The referrer is stored before sendReferral is called, so it stays saved even
                    // if the send throws.
                    RequestManager.getPreferences(requestManager).setInstallReferrer(referrerUrl);
                    RequestManager.sendReferral(requestManager);
                    RequestManager.getReferrerClient(requestManager).endConnection();

                } catch (Exception e) {
                    if (referrerUrl == null) RequestManager.getPreferences(requestManager).setInstallReferrer("NA");
                    RequestManager.getPreferences(requestManager).setReferrerSent(false);
                }
            } else if (responseCode == 1) {
                AppLogger.print("EngineHandler New InstallReferrer Response.SERVICE_UNAVAILABLE");
            } else if (responseCode == 2) {
                AppLogger.print("EngineHandler New InstallReferrer Response.FEATURE_NOT_SUPPORTED");
            } else if (responseCode == 3) {
                AppLogger.print("EngineHandler New InstallReferrer Response.DEVELOPER_ERROR");
            }
        } else {
            AppLogger.print("EngineHandler New InstallReferrer Response.SERVICE_DISCONNECTED");
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // Only prints, and changes no preferences or connection state.
        System.out.println("EngineHandler.onInstallReferrerServiceDisconnected ");

    }
}
