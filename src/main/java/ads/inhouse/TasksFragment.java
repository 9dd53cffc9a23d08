/*
 * Hands each fetched in-house ad for the native large slot to an AdPayloadCallbackB. That callback
 * wraps a BannerHeaderResponseListener built from InhouseResponseListenerB's helper, context,
 * container, listener and params, so the ad lands in the same container and reaches the same load
 * listener.
 */
package ads.inhouse;

import app.config.AdItem;
import app.config.InhouseAdFetcher.AdFetchCallback;

/**
 * Payload callback of InhouseResponseListenerB: builds the creative as AdPayloadCallbackB does for
 * the banner header (same fields, the B click slot).
 */
public class TasksFragment implements AdFetchCallback {
    public final AdPayloadCallbackB callback;

    public TasksFragment(InhouseResponseListenerB listener) {
        // Built once per instance, so every fetch goes through the same callback.
        callback = new AdPayloadCallbackB(new BannerHeaderResponseListener(listener.inhouseBannerHelper,
                listener.context, listener.container, listener.listener, listener.params));
    }

    @Override
    public void onAdFetched(AdItem ad) {
        callback.onAdFetched(ad);
    }
}
