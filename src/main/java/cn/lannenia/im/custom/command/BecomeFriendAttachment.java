/*
 * Field-less command bean keyed by ChatConstant.CHAT_BECOME_FRIEND; it gives one fixed preview
 * label and ignores the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class BecomeFriendAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_BECOME_FRIEND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[成为好友]";
    }
}
