/*
 * Loads a group chat's history from the IM SDK into the inherited MessageListPanel list, keeping
 * only the asked message types and messages that are not hidden commands. Each load uses an empty
 * team message at the given time as the anchor and pulls up to 20 older messages. It then updates
 * the inherited paging fields historyLoading, historyEnabled and anchorMessage. The view and
 * layout hooks are left empty.
 */
package app.chat.list;

import android.view.View;

import app.common.ItemClickListener;
import app.im.CommandMessageFilter;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Message list of a group chat: the host's IM team session, its history pulled through the SDK.
 */
public class GroupMessageListPanel extends MessageListPanel {

    public GroupMessageListPanel(PanelHost host, View view, ItemClickListener listener) {
        super(host, view, listener, "GROUP_CHAT");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initLayout() {

    }

    /**
     * Pulls at most 20 messages of the team older than time and shows those of the asked types that
     * are not hidden, oldest first; the oldest of the page anchors the next one. An empty page ends
     * history.
     */
    @Override
    public void loadMessagesFromServer(long time, MsgTypeEnum[] msgTypeEnums) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(host.getSessionId(), SessionTypeEnum.Team, time);
        NIMClient.getService(MsgService.class).pullMessageHistory(anchor, 20, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> messages) {
                // historyLoading is cleared on success, failure and exception alike, so it never
                // stays set once the SDK has replied.
                historyLoading = false;
                if (messages == null || messages.isEmpty()) {
                    historyEnabled = false;
                    setLoadMoreEnabled(false);
                    return;
                }
                List<IMMessage> page = new ArrayList<>(messages);
                Collections.reverse(page);
                // The anchor is taken before filtering, so hidden or unwanted messages still move
                // the next page back in time. A page whose messages are all filtered out shows
                // nothing, yet keeps load-more enabled.
                anchorMessage = page.get(0);
                List<IMMessage> shown = new ArrayList<>();
                for (IMMessage message : page) {
                    // Example: with only text asked for, a page of 20 holding 3 images and 5
                    // hidden commands shows 12 rows.
                    if (Arrays.asList(msgTypeEnums).contains(message.getMsgType())
                            && !CommandMessageFilter.shouldHideMessage(recyclerView.getContext(), message)) {
                        shown.add(message);
                    }
                }
                setMessages(convertMessages(shown));
                setLoadMoreEnabled(true);
            }

            @Override
            public void onFailed(int code) {
                // On failure, history stays enabled and the anchor is unchanged, so the same page
                // can be asked for again.
                historyLoading = false;
            }

            @Override
            public void onException(Throwable exception) {
                historyLoading = false;
            }
        });
    }
}
