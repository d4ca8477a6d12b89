/*
 * Tags a command message with the TIP_LOCAL type; its description is the same fixed label
 * TipActionAttachment and MeetRoomMultiTipAttachment use.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class LocalTipAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.TIP_LOCAL;
    }

    @Override
    public String getDesc(boolean save) {
        return "[提示]";
    }
}
