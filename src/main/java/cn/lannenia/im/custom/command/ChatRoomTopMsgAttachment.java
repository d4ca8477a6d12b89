/*
 * Field-less command bean keyed by ChatConstant.CHAT_ROOM_TOP_MSG; its preview is one constant
 * bracketed label whoever sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatRoomTopMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_ROOM_TOP_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[置顶消息]";
    }
}
