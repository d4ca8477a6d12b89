/*
 * Field-less bean keyed by ChatConstant.GROUP_CHAT_VOICE_ROOM_UPDATE; it gives one constant
 * preview label whoever sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class GroupChatVoiceRoomUpdateAttachment implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.GROUP_CHAT_VOICE_ROOM_UPDATE;
    }

    @Override
    public String getDesc(boolean save) {
        return "[语音房]";
    }
}
