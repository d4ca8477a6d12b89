package app.common.stat;

import android.content.Context;

import app.common.Logger;

/**
 * Reports a click (event id, module, ext JSON) to the statistics log.
 */
public final class ClickReporter {

    private ClickReporter() {
    }

    public static void report(Context context, long eventId, int module, String ext) {
        Logger.log("click", eventId + " module=" + module + " ext=" + ext);
    }
}
