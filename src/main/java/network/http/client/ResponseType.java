/*
 * Holds the Class token passed to JsonUtil.fromJson; array classes such as UserInfo[].class are
 * used the same way.
 */
package network.http.client;

/**
 * The bean class that the "data" of a response is parsed into.
 */
public class ResponseType<T> {

    private final Class<T> type;

    public ResponseType(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
}
