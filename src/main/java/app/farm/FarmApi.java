package app.farm;

import android.app.Activity;

import app.config.APIConfigure;
import app.config.RequestParams;
import app.farm.bean.UnlockResponse;
import base.mvp.model.BaseRepository;
import common.net.callback.ApiCallback;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * Farm requests.
 */
public class FarmApi extends BaseRepository {

    private final Activity activity;

    public FarmApi(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void unlockRedBook(ApiCallback<UnlockResponse> callback) {
        subscribe(HttpClient.getInstance().post(APIConfigure.UNLOCK_RED_BOOK, "{}", new RequestParams.ParamsBuilder().build(activity),
                new ResponseType<>(UnlockResponse.class)), callback);
    }
}
