/*
 * Field-less bean keyed by ChatConstant.FIRST_CHAT_REWARD; every message previews with the same
 * bracketed label whoever sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class FirstChatRewardAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.FIRST_CHAT_REWARD;
    }

    @Override
    public String getDesc(boolean save) {
        return "[聊天奖励]";
    }
}
