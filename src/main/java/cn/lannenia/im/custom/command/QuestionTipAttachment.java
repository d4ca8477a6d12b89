/*
 * Tags a command with the SECRET_CHAT_ANSWER_TIP type, shown in CommonMessageListAdapter by
 * QuestionTipItem, with the shared secret-chat fixed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class QuestionTipAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.SECRET_CHAT_ANSWER_TIP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[秘密问答]";
    }
}
