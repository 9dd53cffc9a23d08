/*
 * A Runnable that calls AdHandler.loadFullAds with the handler and activity captured at
 * construction, so the load can be deferred to whatever runs the task.
 */
package app.ads;

import android.app.Activity;

public class LoadAdsTask implements Runnable {
    public final AdHandler adHandler;
    public final Activity context;

    public LoadAdsTask(AdHandler adHandler, Activity context) {
        this.adHandler = adHandler;
        this.context = context;
    }

    @Override
    public void run() {
        AdHandler.loadFullAds(adHandler, context);
    }
}
