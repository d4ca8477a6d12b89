package app.module.group.presenter;

import android.content.Context;

import app.common.JsonBuilder;
import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.lannenia.maybe.message.group.bean.GroupDealBean;
import common.net.callback.ApiCallback;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * Actions on listed groups.
 */
public class GroupListPresenter {

    private final Context context;

    public GroupListPresenter(Context context) {
        this.context = context;
    }

    /** Applies to join groupId; the server tells whether the user joined at once. */
    public void joinGroup(long groupId, ApiCallback<GroupDealBean> callback) {
        String body = JsonBuilder.create().put("group_id", groupId).build().toString();
        new BaseRepository(context).subscribe(HttpClient.getInstance().post(APIConfigure.JOIN_GROUP, body,
                new RequestParams.ParamsBuilder().build(context), new ResponseType<>(GroupDealBean.class)), callback);
    }
}
