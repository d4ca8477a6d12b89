/*
 * Tags a command with the PUBLIC_SCREEN type and describes it with a fixed bracketed label,
 * holding no data of its own.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class PublicScreenMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.PUBLIC_SCREEN;
    }

    @Override
    public String getDesc(boolean save) {
        return "[公屏消息]";
    }
}
