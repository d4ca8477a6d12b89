package lib.core.app.message.notice;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;

import app.config.APIConfigure;
import app.config.RequestParams;
import base.mvp.model.BaseRepository;
import cn.lannenia.maybe.bean.InteractiveBean;
import cn.miyu.chat.R;
import common.net.callback.ApiCallback;
import network.http.client.HttpClient;
import network.http.client.ResponseType;

/**
 * The interactive notices (who liked, commented on or visited the user), as the server lists them.
 */
@Route(path = "/message/interactive/list")
public class InteractiveListActivity extends AppCompatActivity {

    private final BaseQuickAdapter<InteractiveBean, BaseViewHolder> adapter = new BaseQuickAdapter<InteractiveBean, BaseViewHolder>(R.layout.item_contact, null) {
        @Override
        protected void convert(BaseViewHolder helper, InteractiveBean item) {
            helper.setText(R.id.tv_name, item.nick_name).setText(R.id.tv_content, item.desc);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_contact_list);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        new BaseRepository(this).subscribe(HttpClient.getInstance().get(APIConfigure.INTERACTIVE_LIST, new RequestParams.ParamsBuilder().build(this),
                new ResponseType<>(InteractiveBean[].class)), new ApiCallback<InteractiveBean[]>() {
            @Override
            public void onNext(InteractiveBean[] notices) {
                if (notices != null) {
                    adapter.setNewData(Arrays.asList(notices));
                }
            }
        });
    }
}
