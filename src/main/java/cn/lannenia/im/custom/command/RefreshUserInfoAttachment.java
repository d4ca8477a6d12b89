/*
 * Tags a command with the REFRESH_USER_INFO type; it holds no fields and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class RefreshUserInfoAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.REFRESH_USER_INFO;
    }

    @Override
    public String getDesc(boolean save) {
        return "[资料更新]";
    }
}
