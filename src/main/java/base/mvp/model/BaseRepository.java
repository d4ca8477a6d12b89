/*
 * Subscribes to a request's Observable and delivers the outcome to an ApiCallback on the Android
 * main thread. Every error reaches the callback as an ApiException. A stream that completes
 * without emitting still produces one onNext(null). The thread the request itself runs on is left
 * to the observable.
 */
package base.mvp.model;

import android.content.Context;

import common.net.callback.ApiCallback;
import common.net.exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Base of the repositories: runs a request and hands its result or error to the callback on the
 * main thread.
 */
public class BaseRepository {

    public BaseRepository(Context context) {
    }

    /**
     * A request that ends without data gives onNext(null). The callback may be null.
     */
    public <T> void subscribe(Observable<T> observable, ApiCallback<T> callback) {
        // observeOn only moves the delivery of results; the upstream work keeps whatever scheduler
        // the observable already has.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            // Records whether any item arrived, so that onComplete sends null only for a stream
            // that emitted nothing.
            private boolean received;

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                received = true;
                if (callback != null) callback.onNext(t);
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    // A non-ApiException error is wrapped with only its message, so its type and
                    // cause are not passed on.
                    callback.onError(e instanceof ApiException ? (ApiException) e : new ApiException(e.getMessage()));
                }
            }

            @Override
            public void onComplete() {
                // Example: an empty Observable gives a single onNext(null). A two-item stream
                // gives two onNext calls and no null. After onError, Rx never calls onComplete, so
                // no null follows an error.
                if (!received && callback != null) callback.onNext(null);
            }
        });
    }
}
