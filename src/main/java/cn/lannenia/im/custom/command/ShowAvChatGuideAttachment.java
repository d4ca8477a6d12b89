/*
 * Tags a command with the MEETING_GUIDE type; its description is the same fixed label
 * ProfileGuideAttachment returns.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ShowAvChatGuideAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.MEETING_GUIDE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[通话引导]";
    }
}
