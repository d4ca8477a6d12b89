/*
 * Field-less command bean keyed by ChatConstant.CP_SPACE_AV_CHAT_UPDATE; it gives one fixed
 * bracketed preview whether or not this user sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class CpSpaceAvChatUpdateAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CP_SPACE_AV_CHAT_UPDATE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[CP空间]";
    }
}
