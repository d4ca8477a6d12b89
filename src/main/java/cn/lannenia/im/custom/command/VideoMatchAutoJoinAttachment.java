/*
 * Tags a command with the VIDEO_MATCH_AUTO_JOIN type; it holds no fields and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VideoMatchAutoJoinAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_MATCH_AUTO_JOIN;
    }

    @Override
    public String getDesc(boolean save) {
        return "[视频匹配]";
    }
}
