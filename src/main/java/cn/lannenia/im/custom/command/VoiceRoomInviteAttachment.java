/*
 * Tags a voice-room invite command and keeps chatType beside it; the description is one fixed
 * bracketed label whatever chatType holds.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VoiceRoomInviteAttachment implements IAttachmentBean {

    /**
     * 1 when the invite was loaded from chat-room history.
     */
    public int chatType;

    @Override
    public String getMsgType() {
        return ChatConstant.VOICE_ROOM_INVITE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[语音房邀请]";
    }
}
