/*
 * Packs a page's event id, module and optional ext into a JSONObject for tracking.
 */
package app.core.common.stats;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the tracking properties of a page: event id, module and optional ext JSON.
 */
public final class StatisticsUtils {

    private StatisticsUtils() {
    }

    public static JSONObject buildJSONObject(int eventId, int module) {
        return buildJSONObject(eventId, module, null);
    }

    public static JSONObject buildJSONObject(int eventId, int module, String ext) {
        JSONObject json = new JSONObject();
        try {
            // putOpt drops a null ext, so the two-argument form with ids 3 and 1 gives only
            // {"event_id":3,"module":1}.
            json.put("event_id", eventId).put("module", module).putOpt("ext", ext);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
