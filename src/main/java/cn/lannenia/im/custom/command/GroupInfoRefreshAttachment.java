/*
 * Command bean for ChatConstant.GROUP_INFO_REFRESH_MSG with no fields; its preview is a fixed
 * bracketed label that ignores the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupInfoRefreshAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_INFO_REFRESH_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[群资料更新]";
    }
}
