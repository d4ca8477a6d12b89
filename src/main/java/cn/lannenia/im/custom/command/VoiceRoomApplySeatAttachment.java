/*
 * Tags a command with the VOICE_ROOM_AWAIT_MIKE_UPDATE type; no data is held and the description
 * is a fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VoiceRoomApplySeatAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VOICE_ROOM_AWAIT_MIKE_UPDATE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[上麦申请]";
    }
}
