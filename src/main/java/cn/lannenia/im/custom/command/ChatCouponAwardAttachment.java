/*
 * Command bean for ChatConstant.CHAT_COUPON_AWARD with no fields; it returns one fixed preview
 * label whether or not this user sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatCouponAwardAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_COUPON_AWARD;
    }

    @Override
    public String getDesc(boolean save) {
        return "[聊天券]";
    }
}
