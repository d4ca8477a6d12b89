/*
 * Field-less command bean keyed by ChatConstant.AV_MATCH_CALLING; its preview is a constant label
 * that ignores the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVMatchCallingAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.AV_MATCH_CALLING;
    }

    @Override
    public String getDesc(boolean save) {
        return "[匹配呼叫]";
    }
}
