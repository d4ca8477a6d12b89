/*
 * Field-less bean keyed by ChatConstant.FEMALE_CALL; its preview is one fixed label, and the save
 * flag has no effect.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class CallbackAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.FEMALE_CALL;
    }

    @Override
    public String getDesc(boolean save) {
        return "[回拨]";
    }
}
