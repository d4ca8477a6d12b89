/*
 * Fetches chat-room message history from the server one page at a time and feeds it into the
 * inherited message list panel. initViews builds the callback that handles each reply, so it must
 * run before loadMessagesFromServer passes that callback on. Each returned message is wrapped, its
 * command attachment adjusted, and messages that fail the filter are dropped before the list
 * reaches setMessages. The loading, enabled and anchor state it updates belongs to the parent
 * panel.
 */
package app.chat.list;

import android.view.View;

import app.common.ItemClickListener;
import app.common.ResultCallback;

import app.chat.ChatRoomManager;
import app.chat.item.ChatItem;
import app.chat.item.ChatRoomMessageWrapper;

import base.util.filter.MessageFilter;

import cn.lannenia.im.custom.CommandAttachmentUtil;
import cn.lannenia.im.custom.IAttachmentBean;
import cn.lannenia.im.custom.command.ChatRoomBaseAttachment;
import cn.lannenia.im.custom.command.ChatRoomEmojiAttachment;
import cn.lannenia.im.custom.command.VoiceRoomInviteAttachment;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomHistoryLoader extends MessageListPanel {

    /**
     * Assigned in initViews and reused for every history request; it is null until initViews runs.
     */
    public ResultCallback<List<ChatRoomMessage>> messageCallback;

    public ChatRoomHistoryLoader(PanelHost host, View view, ItemClickListener listener) {
        super(host, view, listener, "CHAT_ROOM");
    }

    @Override
    public void loadMessagesFromServer(long time, MsgTypeEnum[] msgTypeList) {
        // Asks for a page of 20 messages for the host's room at the given time; the result arrives
        // in messageCallback.
        ChatRoomManager.pullMessageHistory(host.getRoomId(), time, 20, messageCallback);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initViews() {
        messageCallback = new ResultCallback<List<ChatRoomMessage>>() {
            @Override
            public void onSuccess(List<ChatRoomMessage> list) {
                // Clears the in-flight flag on every reply, so another page can be requested.
                historyLoading = false;
                // An empty page ends the history: both the flag and the load-more control are
                // switched off.
                if (list.isEmpty()) {
                    historyEnabled = false;
                    setLoadMoreEnabled(false);
                } else {
                    anchorMessage = list.get(0);
                    List<ChatItem> result = new ArrayList<>();

                    for (ChatRoomMessage m : list) {
                        ChatRoomMessageWrapper wrapper = new ChatRoomMessageWrapper(m);
                        // An instanceof check on a null or non-matching bean is simply false, so
                        // such messages pass through unchanged.
                        IAttachmentBean bean = CommandAttachmentUtil.getCommand(wrapper);
                        if (bean instanceof VoiceRoomInviteAttachment) {
                            ((VoiceRoomInviteAttachment) bean).chatType = 1;
                        } else if (bean instanceof ChatRoomEmojiAttachment) {
                            ((ChatRoomEmojiAttachment) bean).isFirst = false;
                        }
                        // skip messages restricted by the attachment's minimum requirements
                        if (bean instanceof ChatRoomBaseAttachment) {
                            ChatRoomBaseAttachment attachment = (ChatRoomBaseAttachment) bean;
                            // Only attachments extending ChatRoomBaseAttachment are tested; other
                            // messages are always kept.
                            if (MessageFilter.shouldHide(attachment.min_create_time,
                                    attachment.min_charm_level,
                                    attachment.min_wealth_level)) {
                                continue;
                            }
                        }
                        result.add(wrapper);
                    }
                    setMessages(result);
                    // Emptiness is checked on the raw list, so load-more is re-enabled even when
                    // every message was filtered out.
                    setLoadMoreEnabled(true);
                }
            }

            @Override
            public void onFailed() {
                // On failure only the loading flag resets; history stays enabled.
                historyLoading = false;
            }
        };
    }
}
