/*
 * Logs one Firebase Analytics event named after the button, with a single parameter whose key and
 * value are both that name.
 */
package app.notes.util

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    fun logButtonEvent(context: Context, buttonName: String) {
        val bundle = Bundle().apply {
            putString(buttonName, buttonName)
        }
        FirebaseAnalytics.getInstance(context).logEvent(buttonName, bundle)
    }
}
