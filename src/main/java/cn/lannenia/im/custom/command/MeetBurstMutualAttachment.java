/*
 * Tags a command with the MEET_BURST_MUTUAL_NOTICE type; it holds no fields and its description is
 * a fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class MeetBurstMutualAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.MEET_BURST_MUTUAL_NOTICE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[互相爆灯]";
    }
}
