/*
 * Callback reporting either a loaded ad view or a failure with its type and message.
 */
package app.ads.listener;

import android.view.View;
import ads.AdType;

public interface AdLoadListener {
    public void onAdFailed(AdType adType, String error);

    public void onAdLoaded(View nativeAd);
}
