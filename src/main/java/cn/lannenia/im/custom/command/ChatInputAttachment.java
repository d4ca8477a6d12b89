/*
 * Field-less command bean keyed by ChatConstant.GROUP_MUTE_MSG; it gives one constant preview
 * label regardless of the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatInputAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_MUTE_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[禁言]";
    }
}
