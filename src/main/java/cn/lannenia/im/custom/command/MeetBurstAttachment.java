/*
 * Tags a command with the MEET_BURST_NOTICE type and describes it with a fixed bracketed label,
 * holding no data of its own.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class MeetBurstAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.MEET_BURST_NOTICE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[爆灯]";
    }
}
