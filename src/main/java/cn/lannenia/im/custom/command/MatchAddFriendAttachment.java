/*
 * Tags a command with the ADD_FRIENDS_ATTACH type; it has no fields, and its description is always
 * one fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class MatchAddFriendAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.ADD_FRIENDS_ATTACH;
    }

    @Override
    public String getDesc(boolean save) {
        return "[加好友]";
    }
}
