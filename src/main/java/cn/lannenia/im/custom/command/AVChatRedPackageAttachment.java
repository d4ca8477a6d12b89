/*
 * Field-less bean for ChatConstant.AV_CHAT_RED_PACK; its fixed preview label matches
 * ChatRoomRedPackageAttachment's, so previews cannot tell them apart.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVChatRedPackageAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.AV_CHAT_RED_PACK;
    }

    @Override
    public String getDesc(boolean save) {
        return "[红包]";
    }
}
