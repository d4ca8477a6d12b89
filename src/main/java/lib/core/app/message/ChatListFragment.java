/*
 * onViewCreated puts the adapter on the recycler view and then calls refresh. refresh asks the IM
 * SDK for the recent contacts, drops those CommandMessageFilter hides, and replaces the adapter's
 * data with the rest. Each row takes its name from UserInfoCache, falling back to the contact id.
 * Its text is either the last message's content or the command's own description.
 */
package lib.core.app.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

import app.chat.user.UserInfoCache;
import app.im.CommandMessageFilter;
import app.im.CurrentUser;
import cn.lannenia.im.custom.CommandAttachment;
import cn.miyu.chat.R;
import lib.core.base.ui.BaseFragment;

/**
 * The "消息" tab: the recent conversations the IM SDK holds, each with its partner and last message;
 * those whose last message is a hidden command are not listed.
 */
public class ChatListFragment extends BaseFragment {

    private final BaseQuickAdapter<RecentContact, BaseViewHolder> adapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_contact, null) {
        @Override
        protected void convert(BaseViewHolder helper, RecentContact item) {
            // Null when the cache holds no entry for this contact; the row then shows the raw
            // contact id.
            NimUserInfo user = UserInfoCache.getUserInfo(item.getContactId());
            // A command shows its own preview text, as ChatMessageItem computes it: the sender's
            // when the user sent it.
            LoginInfo me = CurrentUser.getLoginInfo();
            // With no login the message counts as not sent by the user, so getDesc gets false.
            String content = item.getAttachment() instanceof CommandAttachment
                    ? ((CommandAttachment) item.getAttachment()).getDesc(me != null && TextUtils.equals(me.getAccount(), item.getFromAccount()))
                    : item.getContent();
            helper.setText(R.id.tv_name, user == null ? item.getContactId() : user.getName())
                    .setText(R.id.tv_content, content);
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
        refresh();
    }

    public void refresh() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // A null result leaves the list as it was; the result code and the exception are
                // not read.
                if (result != null) {
                    List<RecentContact> shown = new ArrayList<>();
                    for (RecentContact recent : result) {
                        if (!CommandMessageFilter.shouldHideRecent(mContext, recent)) {
                            shown.add(recent);
                        }
                    }
                    // Replaces the whole list instead of merging into it, so each refresh shows
                    // the filtered contacts in the order the SDK returned them.
                    adapter.setNewData(shown);
                }
            }
        });
    }
}
