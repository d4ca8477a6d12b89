/*
 * Command bean for ChatConstant.CP_PROPS with no fields; its preview is a constant label that
 * ignores the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class CpPropsAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CP_PROPS;
    }

    @Override
    public String getDesc(boolean save) {
        return "[CP道具]";
    }
}
