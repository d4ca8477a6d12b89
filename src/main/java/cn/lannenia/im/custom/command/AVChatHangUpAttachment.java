/*
 * Field-less command bean keyed by ChatConstant.VIDEO_HANG_UP_FAIL; the save flag is ignored and
 * the preview label never changes.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVChatHangUpAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VIDEO_HANG_UP_FAIL;
    }

    @Override
    public String getDesc(boolean save) {
        return "[挂断失败]";
    }
}
