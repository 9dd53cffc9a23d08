/*
 * A Runnable that calls AdHandler.startFullAds with the stored handler and listener when it runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import app.ads.listener.AdStartListener;

public class ShowFullAdsTask implements Runnable {
    public final AdHandler adHandler;
    public final Context context;
    public final AdStartListener listener;

    public ShowFullAdsTask(AdHandler adHandler, Context context, AdStartListener listener) {
        this.adHandler = adHandler;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // The stored context must be an Activity. Any other Context makes this cast throw
        // ClassCastException when the task runs.
        AdHandler.startFullAds(adHandler, (Activity) context, listener);
    }
}
