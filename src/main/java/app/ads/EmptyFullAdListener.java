/*
 * Implements AdStartListener with an onAdStarted that does nothing, so an ad start triggers no
 * action or log.
 */
package app.ads;

import app.ads.listener.AdStartListener;

public class EmptyFullAdListener implements AdStartListener {


    public final AdHandler adHandler;

    public EmptyFullAdListener(AdHandler adHandler) {
        this.adHandler = adHandler;
    }


    @Override
    public void onAdStarted() {
    }

}
