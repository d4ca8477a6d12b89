/*
 * Command bean for ChatConstant.VIDEO_VIOLATION_WARN carrying no data; both sender and receiver
 * see the same bracketed preview.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVChatWarningAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_VIOLATION_WARN;
    }

    @Override
    public String getDesc(boolean save) {
        return "[违规提醒]";
    }
}
