/*
 * Tags a command with the PASSIVE_MATCH_ATTACH type; no data is held and the description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class PassiveMatchAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.PASSIVE_MATCH_ATTACH;
    }

    @Override
    public String getDesc(boolean save) {
        return "[匹配]";
    }
}
