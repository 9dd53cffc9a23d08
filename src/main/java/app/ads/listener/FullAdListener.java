/*
 * Callback for a full ad's opened, failed and closed events; extending Serializable lets
 * implementations be serialized.
 */
package app.ads.listener;

import ads.AdType;
import java.io.Serializable;

public interface FullAdListener extends Serializable {

    void onAdOpened();

    void onAdFailed(AdType adType, String error);

    void onAdClosed();
}
