/*
 * Command bean keyed by ChatConstant.MATCH_ATTACH with no data of its own; its preview is one
 * constant label for both sides.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ActiveMatchAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.MATCH_ATTACH;
    }

    @Override
    public String getDesc(boolean save) {
        return "[匹配]";
    }
}
