/*
 * Wraps the private "engine" SharedPreferences file with typed getters and setters, each under one
 * fixed key. All writes use apply: they are queued and written in the background, while reads in
 * the same process see the new value at once.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralrovo.notesreminder.R;

import java.util.HashSet;
import java.util.Set;

import app.config.AppConfig2;

/**
 * The ad engine's stored state ("engine" preferences): the last good master config (primary
 * value), the GCM registration, the install referrer and the topic subscription. RequestManager
 * hands it out under its callers' names (getVersionConfig, getFallbackConfig, getGcmHandler,
 * getPreferences).
 */
public class EnginePreferences {
    public final Context context;
    public final SharedPreferences preferences;

    public EnginePreferences(Context context) {
        // Keeps the application context, which outlives any screen that created this object.
        this.context = context.getApplicationContext();
        preferences = this.context.getSharedPreferences("engine", Context.MODE_PRIVATE);
    }

    /** The last master config received, or AppConfig2.defaultValue before the first one. */
    public String getPrimaryValue() {
        // Until a config is stored, the value comes from AppConfig2.defaultValue.
        return preferences.getString("master_config", AppConfig2.defaultValue);
    }

    public void setPrimaryValue(String value) {
        preferences.edit().putString("master_config", value).apply();
    }

    /** The master config bundled with the app (string resource engine_fallback_config). */
    public String getFallbackValue() {
        // Read from resources on each call, never from the stored file.
        return context.getString(R.string.engine_fallback_config);
    }

    /** True while the push token is registered with the server. */
    public boolean isEnabled() {
        return preferences.getBoolean("gcm_registered", false);
    }

    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean("gcm_registered", enabled).apply();
    }

    public String getSavedReferrer() {
        // Returns empty text until a referrer has been saved.
        return preferences.getString("install_referrer", "");
    }

    public void setInstallReferrer(String referrer) {
        preferences.edit().putString("install_referrer", referrer).apply();
    }

    /** True once the referrer has been sent. */
    /** Counts this app start; returns the count so far. */
    public int countLaunch() {
        // Returns 1 on a fresh install's first start, 2 on the next start, and so on.
        int count = preferences.getInt("launch_count", 0) + 1;
        preferences.edit().putInt("launch_count", count).apply();
        return count;
    }

    public boolean getReferrerState() {
        return preferences.getBoolean("referrer_sent", false);
    }

    public void setReferrerSent(boolean sent) {
        preferences.edit().putBoolean("referrer_sent", sent).apply();
    }

    public void setTopicsSubscribed(boolean subscribed) {
        preferences.edit().putBoolean("topics_subscribed", subscribed).apply();
    }

    public void setTopicData(String data) {
        preferences.edit().putString("topic_data", data).apply();
    }

    public Set<String> getSubscribedTopics() {
        // Returns a copy, so callers can change the set without altering the one the preferences
        // hold. A missing key gives an empty set.
        return new HashSet<>(preferences.getStringSet("subscribed_topics", new HashSet<>()));
    }

    public void setSubscribedTopics(Set<String> topics) {
        preferences.edit().putStringSet("subscribed_topics", topics).apply();
    }
}
