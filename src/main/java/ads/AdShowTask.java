/*
 * Packages one ad display as a Runnable. The constructor captures the activity, config and
 * listener, and run() hands the config's adId to InHouseAdPresenter.getInstance().showAd together
 * with them.
 */
package ads;

import android.app.Activity;

import app.ads.AdProvider;
import app.inhouse.InHouseAdPresenter;
import app.ads.listener.FullAdListener;

public class AdShowTask implements Runnable {
    public final AdController owner;
    public final Activity context;
    public final AdProvider adConfig;
    public final FullAdListener listener;

    public AdShowTask(AdController owner, Activity context, AdProvider adConfig, FullAdListener listener) {
        this.owner = owner;
        this.context = context;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    @Override
    public void run() {
        // showAd takes the activity first and the id second, the reverse of the loadAd call in
        // AdLoadTask.
        InHouseAdPresenter.getInstance().showAd(context, adConfig.adId, listener);
    }
}
