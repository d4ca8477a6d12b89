/*
 * Carries the trade type of a goods-share command as an int, and getTradeTypeStr gives it as
 * decimal text, e.g. 3 becomes "3"; description is fixed.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class TradeGoodsShareAttachment implements IAttachmentBean {

    public int trade_type;

    public String getTradeTypeStr() {
        return String.valueOf(trade_type);
    }

    @Override
    public String getMsgType() {
        return ChatConstant.TRADE_GOODS_SHARE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[商品分享]";
    }
}
