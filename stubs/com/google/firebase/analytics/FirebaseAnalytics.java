// Stand-in for com.google.firebase.analytics.FirebaseAnalytics, because Firebase Analytics is not
// served by the Maven registry and is a reporting service this machine can't have.
// logEvent sends nothing and keeps nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }
}
