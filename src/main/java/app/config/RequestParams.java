/*
 * Collects query parameters in insertion order through a builder and freezes them into a
 * RequestParams.
 */
package app.config;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The query parameters of a request.
 */
public class RequestParams {

    private final Map<String, String> params;

    private RequestParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public static class ParamsBuilder {

        private final Map<String, String> params = new LinkedHashMap<>();

        public ParamsBuilder put(String key, Object value) {
            // Every value is stored as its String.valueOf text, so 5L becomes "5" and null becomes
            // "null".
            params.put(key, String.valueOf(value));
            return this;
        }

        public RequestParams build(Context context) {
            // The map is copied, so puts made on the builder later never reach requests already
            // built.
            return new RequestParams(new LinkedHashMap<>(params));
        }
    }
}
