/*
 * Builds the voice-room message list from the base tip and text rows plus room emoji and two
 * chat-room tip rows, each drawn by one provider for both directions; any other command falls back
 * to the tip row.
 */
package cn.lannenia.im.ui.adapter;

import app.chat.item.ChatItem;
import app.chat.item.emoji.RoomEmojiItem;
import app.common.ItemClickListener;

import cn.lannenia.im.chat.item.ChatRoomMultiTipProvider;
import cn.lannenia.im.chat.item.HighLightTipProvider;
import cn.lannenia.im.custom.ChatConstant;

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
        // Runs first so the tip and text rows are in place; image and audio messages aren't
        // registered here, so they show as tip rows.
        super.registerItemProvider();
        RoomEmojiItem roomEmojiItem = new RoomEmojiItem();
        addCommandRows(ChatConstant.VOICE_ROOM_EMOJI, roomEmojiItem, roomEmojiItem);
        ChatRoomMultiTipProvider chatRoomMultiTip = new ChatRoomMultiTipProvider();
        addCommandRows(ChatConstant.CHAT_ROOM_TEXT_MSG, chatRoomMultiTip, chatRoomMultiTip);
        HighLightTipProvider highLightTip = new HighLightTipProvider();
        addCommandRows(ChatConstant.CHAT_ROOM_COMMON_MIDDLE_TIP, highLightTip, highLightTip);
    }
}
