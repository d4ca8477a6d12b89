/*
 * Field-less bean keyed by ChatConstant.CHAT_DIAMOND_REFUND; the save flag is unused, so every
 * message previews with the same bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatDiamondRefundAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_DIAMOND_REFUND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[钻石退还]";
    }
}
