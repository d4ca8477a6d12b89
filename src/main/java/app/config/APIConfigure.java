package app.config;

/**
 * Endpoint paths, relative to the base URL of HttpClient.
 */
public final class APIConfigure {

    public static final String SET_GROUP_AUTO_JOIN_CONDITIONS = "/group/auto_join/conditions";

    private APIConfigure() {
    }
}
