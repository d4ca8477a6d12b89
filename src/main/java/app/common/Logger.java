/*
 * Sends error lines under one fixed tag and debug lines under a tag the caller picks.
 */
package app.common;

import android.util.Log;

/**
 * The project's one log helper.
 */
public final class Logger {

    private static final String TAG = "miyu";

    private Logger() {
    }

    public static void error(String message) {
        // String.valueOf logs a null message as the text null.
        Log.e(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
