package app.common;

import android.text.TextUtils;

/**
 * The server's base URL, which relative paths sent by the server (images, medals, labels) are
 * joined to. A setting: the system property "app.base.url", this machine by default.
 */
public final class AppUrls {

    private AppUrls() {
    }

    public static String getBaseUrl() {
        return System.getProperty("app.base.url", "http://127.0.0.1:8080/");
    }

    /**
     * A relative path gets the base URL in front; a full URL, an empty or a null value is returned
     * as it is.
     */
    public static String toFullUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return getBaseUrl() + path;
    }
}
