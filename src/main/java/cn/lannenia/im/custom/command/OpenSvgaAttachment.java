/*
 * Tags a command with the OPEN_SVGA type and describes it with a fixed bracketed label, carrying
 * no data fields.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class OpenSvgaAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.OPEN_SVGA;
    }

    @Override
    public String getDesc(boolean save) {
        return "[动画]";
    }
}
