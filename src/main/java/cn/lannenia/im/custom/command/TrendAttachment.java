/*
 * Tags a command with the CHAT_TREND type and describes it with a fixed bracketed label, holding
 * no data fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class TrendAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_TREND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[动态]";
    }
}
