// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus, because the Google
// Mobile Ads SDK is not served by the Maven registry. The app only receives it and reads nothing.
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, unlike the real interface.
 */
public interface InitializationStatus {
}
