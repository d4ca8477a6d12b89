/*
 * Wraps another ApiCallback: each bean that reaches onNext is handed straight to the wrapped
 * callback, so a reload runs the same handling as the first load.
 */
package lib.core.app.message;

import cn.lannenia.maybe.bean.ChatRedPackageBean;
import common.net.callback.ApiCallback;

/**
 * Hands a reloaded red-package state to the callback of the load it refreshes (the messages tab's
 * tap on its entrance), which puts it on the entrance and opens what it calls for.
 */
public class RedPackageRefreshCallback extends ApiCallback<ChatRedPackageBean> {

    private final ApiCallback<ChatRedPackageBean> callback;

    public RedPackageRefreshCallback(ApiCallback<ChatRedPackageBean> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(ChatRedPackageBean result) {
        callback.onNext(result);
    }
}
