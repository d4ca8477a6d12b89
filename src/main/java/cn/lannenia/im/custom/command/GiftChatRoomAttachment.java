/*
 * Chat-room gift command that adds no fields to the inherited visibility thresholds; its preview
 * label is fixed.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;

public class GiftChatRoomAttachment extends ChatRoomBaseAttachment {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_ROOM_GIFT;
    }

    @Override
    public String getDesc(boolean save) {
        return "[礼物]";
    }
}
