package cn.lannenia.im.ui.adapter;

import app.chat.item.ChatItem;
import app.common.ItemClickListener;

import java.util.List;

/**
 * The message list of one-to-one, group and chat-room sessions. Register their rows in
 * registerItemProvider.
 */
public class CommonMessageListAdapter extends BaseMessageListAdapter {

    /**
     * When the session was opened.
     */
    public long sessionTime;

    public CommonMessageListAdapter(List<ChatItem> data, ItemClickListener listener, long sessionTime) {
        super(data, listener);
        this.sessionTime = sessionTime;
    }

    @Override
    public void registerItemProvider() {
        super.registerItemProvider();
    }
}
