/*
 * Field-less bean keyed by ChatConstant.CLOSE_VOICE_ROOM; it gives one fixed preview label for
 * both sender and receiver.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class CloseRoomAttach implements IAttachmentBean {

    @Override
    public String getMsgType() {
        return ChatConstant.CLOSE_VOICE_ROOM;
    }

    @Override
    public String getDesc(boolean save) {
        return "[房间关闭]";
    }
}
