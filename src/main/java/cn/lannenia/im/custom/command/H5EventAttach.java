/*
 * Field-less command bean keyed by ChatConstant.H5_EVENT; its preview is one constant bracketed
 * label that ignores the save flag.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class H5EventAttach implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.H5_EVENT;
    }

    @Override
    public String getDesc(boolean save) {
        return "[活动]";
    }
}
