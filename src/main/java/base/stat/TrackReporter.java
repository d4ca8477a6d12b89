/*
 * Writes a tracked action as one line under the "track" log tag. For example, report(ctx,
 * "follow", 42, 3, 1, "feed", null) logs "follow uid=42 scene=3 type=1 source=feed ext=null",
 * because null strings print as "null".
 */
package base.stat;

import android.content.Context;

import app.common.Logger;

/**
 * Reports a tracked user action (event, target user, scene, ext JSON) to the statistics log.
 */
public final class TrackReporter {

    private TrackReporter() {
    }

    public static void report(Context context, String event, long uid, int scene, int type, String source, String ext) {
        Logger.log("track", event + " uid=" + uid + " scene=" + scene + " type=" + type + " source=" + source + " ext=" + ext);
    }
}
