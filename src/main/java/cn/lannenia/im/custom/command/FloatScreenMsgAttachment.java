/*
 * Command bean for ChatConstant.FLOAT_SCREEN_MSG with no data; its preview is a constant label
 * that ignores the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class FloatScreenMsgAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.FLOAT_SCREEN_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[飘屏]";
    }
}
