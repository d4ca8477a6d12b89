/*
 * Reads and writes typed values in one private preferences file, app_prefs, fetched from the app
 * context on every call. Writes use apply, so they are queued to disk yet seen by reads at once.
 * Objects are kept as JSON text made and read through JsonUtil.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.json.JsonUtil;

/**
 * The project's one key/value store, over SharedPreferences; objects are kept as JSON.
 */
public final class PrefsStore {

    private PrefsStore() {
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        // A missing key reads as 0 here and in getInt, and as false for booleans unless a default
        // is passed.
        return prefs().getLong(key, 0);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void putObject(String key, Object value) {
        // The object is stored as a plain string, so getString on the same key returns its JSON.
        prefs().edit().putString(key, JsonUtil.toJson(value)).apply();
    }

    /**
     * Null when nothing is stored under key.
     */
    public static <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        // Text that Gson cannot parse into type makes this throw instead of returning null.
        return json == null ? null : JsonUtil.fromJson(json, type);
    }
}
