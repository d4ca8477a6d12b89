package common.net.callback;

/**
 * The callback form that repositories take for plain data requests.
 */
public abstract class DataCallback<T> extends ApiCallback<T> {
}
