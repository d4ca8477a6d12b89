/*
 * Serialises objects to JSON and parses them back, from a string or a Reader, through one shared
 * Gson.
 */
package app.common.json;

import com.google.gson.Gson;

import java.io.Reader;

/**
 * The project's one JSON util, over Gson.
 */
public final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        // Gson returns null for null input and throws JsonSyntaxException on malformed text.
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(Reader reader, Class<T> type) {
        return GSON.fromJson(reader, type);
    }
}
