/*
 * Callers subclass it for each request. onNext must be written, while onError by default only logs
 * the message, and overrides keep that logging by calling super.
 */
package common.net.callback;

import app.common.Logger;
import common.net.exception.ApiException;

/**
 * The result of a request, handed over on the main thread: the parsed bean (null when the server
 * sent no data) or the error.
 */
public abstract class ApiCallback<T> {

    public abstract void onNext(T t);

    public void onError(ApiException e) {
        Logger.error(e == null ? null : e.getMessage());
    }
}
