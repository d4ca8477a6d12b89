/*
 * Tags a command with the REFRESH_USER_HOUSE type; it holds no fields and its description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class RefreshUserThemeAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.REFRESH_USER_HOUSE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[小屋更新]";
    }
}
