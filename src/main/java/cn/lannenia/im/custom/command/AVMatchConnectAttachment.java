/*
 * Command bean for ChatConstant.AV_MATCH_CONNECT with no fields; it gives one fixed preview label
 * regardless of direction.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AVMatchConnectAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.AV_MATCH_CONNECT;
    }

    @Override
    public String getDesc(boolean save) {
        return "[匹配接通]";
    }
}
