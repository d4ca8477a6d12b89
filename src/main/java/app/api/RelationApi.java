/*
 * Sends like, unlike and pick-up requests for a user id and passes each parsed reply to the
 * caller's callback, unless the owner has been destroyed by then. Each public method builds a JSON
 * body with JsonBuilder. post turns that body into an Observable of the wanted bean type, with the
 * shared request params. send subscribes the Observable through a new BaseRepository, behind a
 * wrapper callback.
 */
package app.api;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.common.JsonBuilder;
import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.lannenia.maybe.bean.LikeStatusBean;
import cn.lannenia.maybe.bean.UnlockDataBean;
import common.net.callback.ApiCallback;
import common.net.exception.ApiException;
import io.reactivex.Observable;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * Requests on the relation with another user: like, unlike, pick up (搭讪). A result reaches the
 * callback only while the owner screen is not destroyed.
 */
public final class RelationApi {

    private RelationApi() {
    }

    public static void like(Context context, long uid, int type, LifecycleOwner owner, ApiCallback<LikeStatusBean> callback) {
        String body = JsonBuilder.create().put("uid", uid).put("type", type).build().toString();
        send(context, owner, post(context, APIConfigure.RELATION_LIKE, body, LikeStatusBean.class), callback);
    }

    public static void unlike(Context context, long uid, LifecycleOwner owner, ApiCallback<LikeStatusBean> callback) {
        String body = JsonBuilder.create().put("uid", uid).build().toString();
        send(context, owner, post(context, APIConfigure.RELATION_UNLIKE, body, LikeStatusBean.class), callback);
    }

    public static void pickUp(Context context, long uid, String source, String scene, LifecycleOwner owner,
                              ApiCallback<UnlockDataBean> callback) {
        String body = JsonBuilder.create().put("uid", uid).put("source", source).put("scene", scene).build().toString();
        send(context, owner, post(context, APIConfigure.RELATION_PICK_UP, body, UnlockDataBean.class), callback);
    }

    private static <T> Observable<T> post(Context context, String url, String body, Class<T> type) {
        return HttpClient.getInstance().post(url, body, new RequestParams.ParamsBuilder().build(context), new ResponseType<>(type));
    }

    /**
     * The wrapper overrides only onNext and onError, so any other ApiCallback method runs the
     * wrapper's inherited version and never reaches callback.
     */
    private static <T> void send(Context context, LifecycleOwner owner, Observable<T> request, ApiCallback<T> callback) {
        new BaseRepository(context).subscribe(request, new ApiCallback<T>() {
            @Override
            public void onNext(T t) {
                if (alive(owner)) callback.onNext(t);
            }

            @Override
            public void onError(ApiException e) {
                if (alive(owner)) callback.onError(e);
            }
        });
    }

    /**
     * The state is read when a reply arrives, not when the request is sent. Any state short of
     * DESTROYED passes, so a paused or stopped screen still gets its result, while a destroyed one
     * loses it without notice.
     */
    private static boolean alive(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }
}
