package cn.lannenia.im.ui.adapter;

import app.chat.item.ChatItem;
import app.common.ItemClickListener;

import java.util.List;

/**
 * The message list of a voice room. Register its rows in registerItemProvider.
 */
public class VoiceRoomMessageListAdapter extends BaseMessageListAdapter {

    public VoiceRoomMessageListAdapter(List<ChatItem> data, ItemClickListener listener) {
        super(data, listener);
    }

    @Override
    public void registerItemProvider() {
        super.registerItemProvider();
    }
}
