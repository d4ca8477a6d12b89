/*
 * Field-less command bean keyed by ChatConstant.GROUP_APPLY_MSG; its preview label is constant and
 * ignores who sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatApplyAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_APPLY_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[入群申请]";
    }
}
