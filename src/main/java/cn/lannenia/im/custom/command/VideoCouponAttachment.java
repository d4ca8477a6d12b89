/*
 * Tags a command with the VIDEO_COUPON type and describes it with a fixed bracketed label, holding
 * no data of its own.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VideoCouponAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_COUPON;
    }

    @Override
    public String getDesc(boolean save) {
        return "[视频券]";
    }
}
