/*
 * Tags a command with the VIDEO_VOICE_COUPON_CHANGE type; it holds no fields and its description
 * is a fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VideoVoiceCouponChangeAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_VOICE_COUPON_CHANGE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[通话券]";
    }
}
