/*
 * Receives the completion callback of MobileAds.initialize, which BannerAdManager's constructor
 * starts with an instance of this class that holds a reference back to that manager.
 */
package ads.inhouse;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class SdkInitListener implements OnInitializationCompleteListener {

    public final BannerAdManager manager;

    public SdkInitListener(BannerAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // SDK initialization complete
    }
}
