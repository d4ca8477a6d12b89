/*
 * Once the view exists, the fragment attaches its adapter and sends one GET for CONTACT_LIST, with
 * the argument's type as a query parameter. The returned users are shown in server order, one nick
 * name per row. The list loads once per view creation, and nothing here reloads it.
 */
package lib.core.app.message.contact.list;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.work.bean.keep.UserInfo;

import java.util.Arrays;

import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.miyu.chat.R;
import common.net.callback.ApiCallback;
import lib.core.base.ui.BaseFragment;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * A contact list tab: the users of the kind given in the argument "type" (STAR_MARK or
 * INTIMATE_FRIEND), as the server lists them.
 */
public class ContactListFragment extends BaseFragment {

    private final BaseQuickAdapter<UserInfo, BaseViewHolder> adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_contact, null) {
        @Override
        protected void convert(BaseViewHolder helper, UserInfo item) {
            helper.setText(R.id.tv_name, item.nick_name);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        // The fragment must be created with an arguments Bundle, since getArguments() is read
        // without a null check.
        RequestParams params = new RequestParams.ParamsBuilder().put("type", getArguments().getString("type")).build(mContext);
        // The data is parsed as a UserInfo array. A response without data emits nothing, so onNext
        // never runs and the list stays empty.
        new BaseRepository(mContext).subscribe(HttpClient.getInstance().get(APIConfigure.CONTACT_LIST, params, new ResponseType<>(UserInfo[].class)),
                new ApiCallback<UserInfo[]>() {
                    @Override
                    public void onNext(UserInfo[] users) {
                        if (users != null) {
                            adapter.setNewData(Arrays.asList(users));
                        }
                    }
                });
    }
}
