/*
 * Field-less command bean keyed by ChatConstant.CHAT_GIFT; its fixed preview label is the same one
 * GiftChatRoomAttachment uses.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GiftAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_GIFT;
    }

    @Override
    public String getDesc(boolean save) {
        return "[礼物]";
    }
}
