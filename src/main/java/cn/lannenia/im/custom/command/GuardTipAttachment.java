/*
 * Command bean for ChatConstant.GUARD_UPDATE carrying no data; sender and receiver see the same
 * fixed preview label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GuardTipAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GUARD_UPDATE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[守护]";
    }
}
