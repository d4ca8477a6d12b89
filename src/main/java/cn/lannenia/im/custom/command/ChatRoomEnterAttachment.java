/*
 * Room-entry command with no fields of its own; only the inherited thresholds apply, and its
 * preview label is fixed.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;

public class ChatRoomEnterAttachment extends ChatRoomBaseAttachment {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_ROOM_ENTER;
    }

    @Override
    public String getDesc(boolean save) {
        return "[进入房间]";
    }
}
