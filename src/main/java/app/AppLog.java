/*
 * Sends debug lines to Logcat under one fixed tag.
 */
package app;

import android.util.Log;

/**
 * The ad engine's debug log (tag "AppLog").
 */
public class AppLog {
    public static void print(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d("AppLog", String.valueOf(message));
    }
}
