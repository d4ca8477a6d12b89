/*
 * Command bean for ChatConstant.DELETE_FRIEND carrying no data; sender and receiver both see the
 * same preview label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class DeleteFriendAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.DELETE_FRIEND;
    }

    @Override
    public String getDesc(boolean save) {
        return "[解除好友]";
    }
}
