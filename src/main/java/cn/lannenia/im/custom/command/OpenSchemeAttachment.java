/*
 * Tags a command with the OPEN_SCHEME type; it has no fields and its description is a fixed
 * bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class OpenSchemeAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.OPEN_SCHEME;
    }

    @Override
    public String getDesc(boolean save) {
        return "[跳转]";
    }
}
