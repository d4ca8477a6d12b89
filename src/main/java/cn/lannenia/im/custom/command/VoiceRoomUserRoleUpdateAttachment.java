/*
 * Tags a command with the VOICE_ROOM_USER_ROLE_UPDATE type; no data is held and the description is
 * a fixed bracketed label.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class VoiceRoomUserRoleUpdateAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.VOICE_ROOM_USER_ROLE_UPDATE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[身份变更]";
    }
}
