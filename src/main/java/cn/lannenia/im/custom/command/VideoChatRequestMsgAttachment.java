/*
 * Tags a command with the VIDEO_CHAT_REQUEST type; it holds no fields and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VideoChatRequestMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_CHAT_REQUEST;
    }

    @Override
    public String getDesc(boolean save) {
        return "[视频通话]";
    }
}
