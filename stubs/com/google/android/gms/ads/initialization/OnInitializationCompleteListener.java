// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener, because
// the Google Mobile Ads SDK is not served by the Maven registry.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
