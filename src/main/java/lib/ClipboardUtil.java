/*
 * Puts text on the clipboard through the application context, so it needs no Activity; the clip
 * label is null and the previous primary clip is replaced.
 */
package lib;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.common.AppContextHolder;

/**
 * Puts plain text on the system clipboard.
 */
public final class ClipboardUtil {

    private ClipboardUtil() {
    }

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) AppContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
