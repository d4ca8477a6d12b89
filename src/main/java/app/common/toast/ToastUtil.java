/*
 * Shows short toasts, from text or from a string resource read through the given context.
 */
package app.common.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The project's one toast helper.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastRes(Context context, int resId) {
        // The id must name a string resource; otherwise getString throws
        // Resources.NotFoundException.
        showToast(context, context.getString(resId));
    }
}
