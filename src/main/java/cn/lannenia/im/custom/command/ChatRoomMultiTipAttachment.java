/*
 * Chat-room text tip with highlighted parts, colours, an icon and a background; its preview is the
 * raw message, so it is null whenever message was never set.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;

import java.util.List;

public class ChatRoomMultiTipAttachment extends ChatRoomBaseAttachment {

    public String message;
    public List<OpenRedPackageAttachment.HighlightBean> hl_texts;
    public String message_color;
    public String icon;
    public String bg_color;

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_ROOM_TEXT_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return message;
    }
}
