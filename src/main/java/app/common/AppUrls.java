/*
 * Builds full URLs from server-relative paths, and reads one stored interval setting.
 */
package app.common;

import android.text.TextUtils;

import network.http.client.HttpClient;

/**
 * The server's base URL, which relative paths sent by the server (images, medals, labels) are
 * joined to: the same setting HttpClient reads, this machine by default.
 */
public final class AppUrls {

    private AppUrls() {
    }

    public static String getBaseUrl() {
        // The property is read on every call, so a change applies to later URLs. The result always
        // ends in a slash, so paths should not begin with one.
        return System.getProperty(HttpClient.BASE_URL_PROPERTY, "http://127.0.0.1:8080") + "/";
    }

    /**
     * A relative path gets the base URL in front; a full URL, an empty or a null value is returned
     * as it is.
     */
    public static String toFullUrl(String path) {
        // Anything starting with http is kept, https included. Example: img/a.png becomes the base
        // URL followed by img/a.png.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return getBaseUrl() + path;
    }

    /**
     * Seconds between two pick recommendations, as the server's config stored it; 0 when unset.
     */
    public static long getPickRecommendInterval() {
        return PrefsStore.getLong("PICK_RECOMMEND_INTERVAL");
    }
}
