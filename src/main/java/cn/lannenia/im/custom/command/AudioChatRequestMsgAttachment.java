/*
 * Command bean for ChatConstant.AUDIO_CHAT_REQUEST carrying no fields; the preview is the same
 * bracketed label for sender and receiver.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AudioChatRequestMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.AUDIO_CHAT_REQUEST;
    }

    @Override
    public String getDesc(boolean save) {
        return "[语音通话]";
    }
}
