/*
 * Tags a command with the CHARGE_GOODS_REFRESH type; it carries no data and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class RefreshGoodsAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHARGE_GOODS_REFRESH;
    }

    @Override
    public String getDesc(boolean save) {
        return "[商品更新]";
    }
}
