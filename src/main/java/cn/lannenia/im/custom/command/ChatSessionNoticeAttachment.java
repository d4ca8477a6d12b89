/*
 * Command bean for ChatConstant.CHAT_SESSION_NOTICE with no fields; the save flag is ignored and
 * the preview label never changes.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ChatSessionNoticeAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_SESSION_NOTICE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[通知]";
    }
}
