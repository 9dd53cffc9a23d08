/*
 * Packages one ad load as a Runnable that can be run later or on another thread. The constructor
 * captures the config, activity and listener, and run() passes the config's adId with the activity
 * and listener to NoteDatabase2.getInstance().loadAd.
 */
package ads;

import android.app.Activity;

import app.ads.AdProvider;
import app.inhouse.NoteDatabase2;
import app.ads.listener.FullAdListener;

public class AdLoadTask implements Runnable {
    public final AdController owner;
    public final AdProvider adConfig;
    public final Activity context;
    public final FullAdListener listener;

    public AdLoadTask(AdController owner, AdProvider adConfig, Activity context, FullAdListener listener) {
        this.owner = owner;
        this.adConfig = adConfig;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // adId is read when run() executes, not when the task is built.
        NoteDatabase2.getInstance().loadAd(adConfig.adId, context, listener);
    }
}
