/*
 * Both calls send the same GET for the red-package status. refreshStatus only narrows the callback
 * to a RedPackageRefreshCallback, which passes the loaded bean on to the callback it wraps.
 */
package lib.core.app.message;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.lannenia.maybe.bean.ChatRedPackageBean;
import common.net.callback.ApiCallback;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * Loads the chat red-package state from the server.
 */
public class ChatRedPackagePresenter extends BaseRepository {

    public ChatRedPackagePresenter(Fragment view) {
        super(view.getContext());
    }

    /**
     * The context passed here builds the request params; the repository itself keeps the
     * fragment's context from construction.
     */
    public void loadStatus(Context context, ApiCallback<ChatRedPackageBean> callback) {
        subscribe(HttpClient.getInstance().get(APIConfigure.CHAT_RED_PACKAGE_STATUS, new RequestParams.ParamsBuilder().build(context),
                new ResponseType<>(ChatRedPackageBean.class)), callback);
    }

    public void refreshStatus(Context context, RedPackageRefreshCallback callback) {
        loadStatus(context, callback);
    }
}
