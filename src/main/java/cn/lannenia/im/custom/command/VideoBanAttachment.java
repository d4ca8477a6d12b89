/*
 * Tags a command with the BAN_VIDEO type and gives it a fixed bracketed label as its description,
 * with no fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VideoBanAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.BAN_VIDEO;
    }

    @Override
    public String getDesc(boolean save) {
        return "[视频封禁]";
    }
}
