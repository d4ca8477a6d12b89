/*
 * Tags a command with the MEET_ROOM_TEXT_MSG type; no field is read, and the description is a
 * fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class MeetRoomMultiTipAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.MEET_ROOM_TEXT_MSG;
    }

    @Override
    public String getDesc(boolean save) {
        return "[提示]";
    }
}
