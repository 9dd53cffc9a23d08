/*
 * Reads and writes two flags and two generated ids in one SharedPreferences file. Both flags read
 * as true when absent, so a fresh install starts in first-launch state until something writes
 * false. The ids are random UUID strings, created on their first read and returned unchanged after
 * that.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device preference store. The splash keeps its first-launch state here (isAdsAllowed,
 * isFirstTime) and the request bodies in app/network/request read the ids they send from here
 * (getIdentity, getUniqueId). Every instance reads the same private preferences file, so separate
 * instances built on any context of the app see the same values.
 */
public class DeviceIdentity {
    public final SharedPreferences preferences;

    public DeviceIdentity(Context context) {
        preferences = context.getSharedPreferences("device-identity", Context.MODE_PRIVATE);
    }

    /**
     * True until the splash leaves for the first time; SplashActivity.openNextScreen clears it.
     * While it is true the splash shows the start button and the terms strip.
     */
    public boolean isAdsAllowed() {
        return preferences.getBoolean("key_ads_allowed", true);
    }

    public void setAdsAllowed(boolean adsAllowed) {
        // commit finishes the disk write before returning, and its boolean result is not checked.
        preferences.edit().putBoolean("key_ads_allowed", adsAllowed).commit();
    }

    /**
     * True until the user taps the start button (StartButtonListener clears it). While it is true
     * SplashCheckTask does not move on by itself.
     */
    public boolean isFirstTime() {
        return preferences.getBoolean("key_first_time", true);
    }

    public void setFirstTime(boolean firstTime) {
        preferences.edit().putBoolean("key_first_time", firstTime).commit();
    }

    /**
     * Sent as "unique_id" by every request body. Made once per install and kept.
     */
    public String getUniqueId() {
        return getOrCreate("key_unique_id");
    }

    /**
     * Sent as "virtual_id" (GcmRegistrationRequest) and "identity" (IdentityRequest). Made once per
     * install and kept, separately from getUniqueId.
     */
    public String getIdentity() {
        return getOrCreate("key_identity");
    }

    /**
     * Returns the stored string for key; otherwise it creates a random UUID, stores it under key
     * and returns it. After the first call, every call with the same key gives the same value, and
     * a new kind of id needs only a new key.
     */
    public final String getOrCreate(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            // Committed before returning, so the id is on disk even if the process ends right
            // afterwards.
            preferences.edit().putString(key, value).commit();
        }
        return value;
    }
}
