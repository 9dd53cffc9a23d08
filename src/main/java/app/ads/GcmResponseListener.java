/*
 * Routes the reply to the GCM request, as text, into the InhouseAdFetcher's handleGcmResponse. On
 * an error it turns the GCM handler off with setEnabled(false).
 */
package app.ads;

import app.ads.response.ResponseListener;

public class GcmResponseListener implements ResponseListener {
    public final RequestManager requestManager;

    public GcmResponseListener(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override
    public void onResponse(Object o, int i, boolean b) {
        // o must be non-null because its toString is called. The i and b arguments are not read.
        RequestManager.getInhouseAdFetcher(requestManager).handleGcmResponse(RequestManager.getContext(requestManager), o.toString());
    }

    @Override
    public void onError(String s, int i) {
        System.out.println("response GCM Failed receiver " + s);
        RequestManager.getGcmHandler(requestManager).setEnabled(false);
    }
}
