/*
 * Tags a command with the VIDEO_STOP type and gives it a fixed bracketed label as its description,
 * with no fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VideoStopMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_STOP;
    }

    @Override
    public String getDesc(boolean save) {
        return "[通话结束]";
    }
}
