/*
 * Field-less command bean keyed by ChatConstant.GROUP_TITLE_CHANGE_MSG; its preview is one
 * constant label whether or not this user sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupMemberTitleAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_TITLE_CHANGE_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[头衔]";
    }
}
