/*
 * Tags a command with the PROFILE_GUIDE_CALL type; its description is the same fixed label
 * ShowAvChatGuideAttachment returns.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class ProfileGuideAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.PROFILE_GUIDE_CALL;
    }

    @Override
    public String getDesc(boolean save) {
        return "[通话引导]";
    }
}
