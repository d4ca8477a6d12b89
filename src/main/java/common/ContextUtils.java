/*
 * Unwraps context wrappers until it reaches an Activity, a non-wrapper, or a wrapper with no base.
 * An Activity then passes only while it is neither finishing nor destroyed, any other non-null
 * context passes, and null fails.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Guards work that needs a live context: an Activity (also behind wrappers) must be neither
 * finishing nor destroyed.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static boolean isContextValid(Context context) {
        // Activity is itself a ContextWrapper, so the loop must stop there rather than unwrap it.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
