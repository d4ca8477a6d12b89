/*
 * Writes show, click, action and page show/hide events as debug log lines, each tagged with its
 * kind and carrying the event id, module and ext text. The overloads without ext forward null.
 * Page events also name the fragment's class, and page_show adds the source the page was opened
 * from.
 */
package app.common.stat;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.common.Logger;

/**
 * Reports shows and clicks (event id, module, optional ext JSON) to the statistics log.
 */
public final class ClickReporter {

    private ClickReporter() {
    }

    public static void report(Context context, long eventId, int module) {
        // Forwards a null ext, which the log line prints as ext=null.
        report(context, eventId, module, null);
    }

    public static void report(Context context, long eventId, int module, String ext) {
        Logger.log("click", eventId + " module=" + module + " ext=" + ext);
    }

    public static void reportShow(Context context, long eventId, int module) {
        reportShow(context, eventId, module, null);
    }

    public static void reportShow(Context context, long eventId, int module, String ext) {
        Logger.log("show", eventId + " module=" + module + " ext=" + ext);
    }

    public static void reportAction(Context context, long eventId, int module, String ext) {
        Logger.log("action", eventId + " module=" + module + " ext=" + ext);
    }

    /**
     * A page (or a tab of it) came into view; source is where it was opened from.
     */
    public static void reportPageShow(Fragment page, long eventId, int module, String source, String ext) {
        // Only the simple class name identifies the page, so two instances of one fragment class
        // log the same way.
        Logger.log("page_show", page.getClass().getSimpleName() + " " + eventId + " module=" + module + " source=" + source + " ext=" + ext);
    }

    public static void reportPageHide(Fragment page, long eventId, int module) {
        // Unlike page show, the hide line carries neither source nor ext.
        Logger.log("page_hide", page.getClass().getSimpleName() + " " + eventId + " module=" + module);
    }
}
