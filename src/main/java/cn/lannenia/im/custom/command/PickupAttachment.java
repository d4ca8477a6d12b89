/*
 * Tags a command with the CHAT_PICKUP type and gives it a fixed bracketed label as its
 * description, with no fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class PickupAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_PICKUP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[搭讪]";
    }
}
