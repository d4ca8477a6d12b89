/*
 * Wraps one JSONObject behind chained puts, and build returns that same object rather than a copy.
 */
package app.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JSON object (request bodies, tracking ext) one key at a time.
 */
public class JsonBuilder {

    private final JSONObject json = new JSONObject();

    public static JsonBuilder create() {
        return new JsonBuilder();
    }

    /**
     * A key or value that org.json rejects is logged and skipped, and the chain carries on.
     */
    public JsonBuilder put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.error(e.getMessage());
        }
        return this;
    }

    public JSONObject build() {
        return json;
    }
}
