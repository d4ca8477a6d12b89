package app.model.manor;

import android.content.Context;

import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.lannenia.maybe.my.model.bean.ManorFundsRankBean;
import common.net.callback.ApiCallback;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * Group requests of the manor.
 */
public class GroupRepository extends BaseRepository {

    private final Context context;

    public GroupRepository(Context context) {
        super(context);
        this.context = context;
    }

    public void getManorRecommendGroups(ApiCallback<ManorFundsRankBean> callback) {
        subscribe(HttpClient.getInstance().get(APIConfigure.MANOR_RECOMMEND_GROUPS, new RequestParams.ParamsBuilder().build(context),
                new ResponseType<>(ManorFundsRankBean.class)), callback);
    }
}
