/*
 * Tags a command with the PRODUCT_COUPON type and gives it a fixed bracketed label as its
 * description, with no fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class RechargeCouponAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.PRODUCT_COUPON;
    }

    @Override
    public String getDesc(boolean save) {
        return "[优惠券]";
    }
}
