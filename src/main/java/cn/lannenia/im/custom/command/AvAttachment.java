/*
 * Call command bean for ChatConstant.CHAT_AV that carries the call kind in type; its preview label
 * stays fixed whatever type holds and whoever sent it.
 */
package cn.lannenia.im.custom.command;

import cn.lannenia.im.custom.ChatConstant;
import cn.lannenia.im.custom.IAttachmentBean;

public class AvAttachment implements IAttachmentBean {

    /**
     * "AUDIO" for a voice call; anything else is a video call.
     */
    public String type;

    @Override
    public String getMsgType() {
        return ChatConstant.CHAT_AV;
    }

    @Override
    public String getDesc(boolean save) {
        return "[通话]";
    }
}
