/*
 * Outcome of an asynchronous request: a typed result on success, or a failure with no details.
 */
package app.common;

/**
 * The result of an asynchronous request.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFailed();
}
