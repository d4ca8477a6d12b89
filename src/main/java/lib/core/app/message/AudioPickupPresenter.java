/*
 * loadPickupInfo fetches the recommended users with the default request params and hands the
 * result to the caller's callback. onPickupSent stores the next pickup time through
 * AccountPreferences as the current time plus one interval.
 */
package lib.core.app.message;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.lannenia.maybe.bean.AudioPickupInfoResult;
import common.net.callback.ApiCallback;
import lib.core.app.account.AccountPreferences;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * One-key voice pickup: loads the recommended users and, once the voice was sent to them, puts
 * the next pickup a day off.
 */
public class AudioPickupPresenter extends BaseRepository {

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; the L makes the product a long.
     */
    public static final long PICKUP_INTERVAL = 24 * 60 * 60 * 1000L;

    private final Context context;

    public AudioPickupPresenter(Context context, Fragment view) {
        super(context);
        this.context = context;
    }

    public void loadPickupInfo(ApiCallback<AudioPickupInfoResult> callback) {
        subscribe(HttpClient.getInstance().get(APIConfigure.AUDIO_PICKUP_INFO, new RequestParams.ParamsBuilder().build(context),
                new ResponseType<>(AudioPickupInfoResult.class)), callback);
    }

    public void onPickupSent() {
        // Example: a pickup sent at 1,000 ms stores 86,401,000 ms as the next pickup time.
        AccountPreferences.setNextPickupTime(System.currentTimeMillis() + PICKUP_INTERVAL);
    }
}
