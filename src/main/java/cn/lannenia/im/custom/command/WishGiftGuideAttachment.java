/*
 * Tags a command with the WISH_GIFT_GUIDE type and describes it with a fixed bracketed label,
 * carrying no data fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class WishGiftGuideAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.WISH_GIFT_GUIDE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[心愿礼物]";
    }
}
