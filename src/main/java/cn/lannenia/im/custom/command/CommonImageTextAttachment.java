/*
 * Generic image-and-text command with a numeric type, a message and an icon; its preview is
 * message itself, the same for sender and receiver.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class CommonImageTextAttachment implements IAttachmentBean {

    public int type;
    public String message;
    public String icon;

    @Override
    public String getMsgType() {
        return ChatConstant.COMMON_IMAGE_TEXT;
    }

    @Override
    public String getDesc(boolean save) {
        return message;
    }
}
