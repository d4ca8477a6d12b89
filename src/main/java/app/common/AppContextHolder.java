/*
 * Stores one application context statically. getContext returns null until set has run.
 */
package app.common;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own. Set at start.
 */
public final class AppContextHolder {

    private static Context context;

    private AppContextHolder() {
    }

    public static void set(Context appContext) {
        // The application context is kept rather than the one passed in, so set may be given any
        // Context.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
