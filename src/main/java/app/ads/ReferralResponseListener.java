/*
 * Receives the server's answer to a referral request made by RequestManager. A response is turned
 * into a string and passed with the manager's context to its response handler. An error clears the
 * referral-sent flag.
 */
package app.ads;

import app.AppLogger;
import app.ads.response.ResponseListener;

public class ReferralResponseListener implements ResponseListener {
    public final RequestManager requestManager;

    public ReferralResponseListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResponse(Object response, int statusCode, boolean isCached) {
        AppLogger.print("response referal success ");
        RequestManager.getResponseHandler(requestManager).handleReferralResponse(RequestManager.getContext(requestManager), response.toString());

    }

    @Override
    public void onError(String errorMessage, int statusCode) {
        AppLogger.print("response referal Failed app launch 1 " + errorMessage);
        // Clearing the flag leaves the referral marked unsent, as the catch path in
        // InstallReferrerListener also does.
        RequestManager.getPreferences(requestManager).setReferrerSent(false);

    }
}
