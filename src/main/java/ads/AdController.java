/*
 * Posts an ad provider's load and show to the main thread as AdLoadTask and AdShowTask, and chains
 * the two for loadAndShow. All calls share one Handler, and the listener passed in hears the
 * results.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdProvider;
import app.ads.listener.FullAdListener;

/**
 * Runs a full-screen ad provider's load (AdLoadTask) and show (AdShowTask) on the main thread.
 */
public class AdController {
    /**
     * Bound to the main looper, so the tasks run on the UI thread even when load or show is called
     * from a background callback.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void load(Activity activity, AdProvider provider, FullAdListener listener) {
        handler.post(new AdLoadTask(this, provider, activity, listener));
    }

    public void show(Activity activity, AdProvider provider, FullAdListener listener) {
        handler.post(new AdShowTask(this, activity, provider, listener));
    }

    /** Loads, and once loaded shows; the listener hears the load's failure and the show's outcome. */
    public void loadAndShow(Activity activity, AdProvider provider, FullAdListener listener) {
        // The load's own listener takes onAdOpened as the ready signal and only then posts the
        // show. The load's onAdClosed is dropped, so the caller hears of closing from the show
        // alone.
        load(activity, provider, new FullAdListener() {
            @Override
            public void onAdOpened() {
                show(activity, provider, listener);
            }

            @Override
            public void onAdFailed(AdType adType, String error) {
                listener.onAdFailed(adType, error);
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
}
