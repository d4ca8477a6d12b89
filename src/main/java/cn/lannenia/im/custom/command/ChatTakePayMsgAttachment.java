/*
 * Red-pack progress command that exposes two counts, redPackMsgCnt and perRedPackMsgCnt, through
 * getters only; both read 0 until the fields are filled, and the preview label is fixed.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatTakePayMsgAttachment implements IAttachmentBean {

    private int redPackMsgCnt;
    private int perRedPackMsgCnt;

    public int getRedPackMsgCnt() {
        return redPackMsgCnt;
    }

    public int getPerRedPackMsgCnt() {
        return perRedPackMsgCnt;
    }

    @Override
    public String getMsgType() {
        return ChatConstant.TAKE_PAY_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[红包进度]";
    }
}
